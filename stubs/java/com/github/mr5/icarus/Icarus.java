package com.github.mr5.icarus;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Replacement of the Icarus rich-text editor (library not served): an editable HTML page
 * (contenteditable, document.execCommand) in an android.webkit.WebView. Calls made before the
 * page has loaded wait for it. Text handed to the page always goes in as a JSON string literal.
 * getContent answers, on the main thread, with the JSON text {"content": "the HTML"}.
 */
public class Icarus {
    private static final String BRIDGE = "IcarusBridge";
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">"
            + "<style>body{margin:0;padding:8px;font-size:16px;}"
            + "#editor{min-height:240px;outline:none;word-wrap:break-word;}"
            + "img{max-width:100%;height:auto;}</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var editor=document.getElementById('editor');"
            + "function setContent(html){editor.innerHTML=html;}"
            + "function caretInEditor(){var s=window.getSelection();"
            + "if(!s.rangeCount||!editor.contains(s.anchorNode)){editor.focus();"
            + "var r=document.createRange();r.selectNodeContents(editor);r.collapse(false);"
            + "s.removeAllRanges();s.addRange(r);}}"
            + "function insertHtml(html){caretInEditor();document.execCommand('insertHTML',false,html);}"
            + "function exec(cmd,value){caretInEditor();document.execCommand(cmd,false,value);}"
            + "function getContent(){" + BRIDGE + ".onContent(JSON.stringify({content:editor.innerHTML}));}"
            + "</script></body></html>";

    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> pendingScripts = new ArrayList<>();
    private final LinkedList<Callback> contentCallbacks = new LinkedList<>();
    private boolean loaded;

    public Icarus(WebView webView) {
        this.webView = webView;
    }

    /** Loads the editor page into the WebView. */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void render() {
        loaded = false;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(), BRIDGE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
                for (String script : pendingScripts) {
                    run(script);
                }
                pendingScripts.clear();
            }
        });
        webView.loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }

    public void setContent(String html) {
        script("setContent(" + JSONObject.quote(html == null ? "" : html) + ")");
    }

    /** Inserts the HTML at the caret (at the end when the editor has none). */
    public void insertHtml(String html) {
        script("insertHtml(" + JSONObject.quote(html == null ? "" : html) + ")");
    }

    /** Runs a document.execCommand command (bold, insertOrderedList...) with an optional value. */
    public void exec(String command, String value) {
        script("exec(" + JSONObject.quote(command) + "," + (value == null ? "null" : JSONObject.quote(value)) + ")");
    }

    public void getContent(Callback callback) {
        contentCallbacks.add(callback);
        script("getContent()");
    }

    private void script(String js) {
        if (loaded) {
            run(js);
        } else {
            pendingScripts.add(js);
        }
    }

    private void run(String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl("javascript:" + js + ";void(0);");
        }
    }

    /** What the page calls back; runs on the WebView's bridge thread. */
    private final class Bridge {
        @JavascriptInterface
        public void onContent(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Callback callback = contentCallbacks.poll();
                    if (callback != null) {
                        callback.run(json);
                    }
                }
            });
        }
    }
}
