package com.github.mr5.icarus.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mr5.icarus.Callback;
import com.github.mr5.icarus.Icarus;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement of the Icarus editor setup helper (library not served): static calls around one
 * editor at a time. setup() puts the editor in the WebView and wires its toolbar: each entry of
 * actions maps a command name (bold, italic, underline, strikethrough, ol, ul, blockquote, hr,
 * alignLeft, alignCenter, alignRight, indent, outdent, code) to the id of its button in the
 * activity; the link button asks for an address and links the selection; the font button steps
 * the text size. The image button keeps the listener the activity gives it.
 */
public class EditorHelper {
    private static final int[] FONT_SIZES = {3, 4, 5, 6, 2};
    private static Icarus icarus;
    private static int fontSizeIndex;

    public static void setup(final Activity activity, WebView webView, HashMap<String, Integer> actions,
                             TextView buttonLink, TextView buttonImage, TextView buttonFontScale) {
        final Icarus editor = new Icarus(webView);
        icarus = editor;
        fontSizeIndex = 0;
        editor.render();
        for (Map.Entry<String, Integer> action : actions.entrySet()) {
            View button = activity.findViewById(action.getValue());
            final String[] command = commandOf(action.getKey());
            if (button == null || command == null) {
                continue;
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.exec(command[0], command[1]);
                }
            });
        }
        if (buttonLink != null) {
            buttonLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    askLink(activity, editor);
                }
            });
        }
        if (buttonFontScale != null) {
            buttonFontScale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fontSizeIndex = (fontSizeIndex + 1) % FONT_SIZES.length;
                    editor.exec("fontSize", String.valueOf(FONT_SIZES[fontSizeIndex]));
                }
            });
        }
    }

    public static void setContent(String html) {
        if (icarus != null) {
            icarus.setContent(html);
        }
    }

    public static void insertHtml(String html) {
        if (icarus != null) {
            icarus.insertHtml(html);
        }
    }

    /** Answers with the JSON text {"content": "the HTML"}. */
    public static void getContent(Callback callback) {
        if (icarus != null) {
            icarus.getContent(callback);
        }
    }

    private static String[] commandOf(String action) {
        switch (action) {
            case "bold": return new String[]{"bold", null};
            case "italic": return new String[]{"italic", null};
            case "underline": return new String[]{"underline", null};
            case "strikethrough": return new String[]{"strikeThrough", null};
            case "ol": return new String[]{"insertOrderedList", null};
            case "ul": return new String[]{"insertUnorderedList", null};
            case "blockquote": return new String[]{"formatBlock", "blockquote"};
            case "hr": return new String[]{"insertHorizontalRule", null};
            case "alignLeft": return new String[]{"justifyLeft", null};
            case "alignCenter": return new String[]{"justifyCenter", null};
            case "alignRight": return new String[]{"justifyRight", null};
            case "indent": return new String[]{"indent", null};
            case "outdent": return new String[]{"outdent", null};
            case "code": return new String[]{"formatBlock", "pre"};
            default: return null;
        }
    }

    private static void askLink(Activity activity, final Icarus editor) {
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        input.setHint("http://");
        new AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(url)) {
                            editor.exec("createLink", url);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
