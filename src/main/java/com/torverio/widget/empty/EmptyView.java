/*
 * Builds a vertical, centered stack of an icon, two text lines and a button in code. Each part is
 * hidden whenever its content is null or empty. The constructor passes null to every setter, so
 * all four parts start hidden. The button needs both non-empty text and showButton to appear, so
 * either setter re-evaluates it through updateButton.
 */
package com.torverio.widget.empty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty/error state: an icon, a message, a description and an action button, centered. Parts
 * left empty are hidden.
 */
public class EmptyView extends LinearLayout {
    private ImageView iconView;
    private TextView textView;
    private TextView descView;
    private Button actionButton;
    private boolean showButton = true;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Catches touches so they don't reach the content underneath.
        setClickable(true);
        int pad = dp(8);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(0xFF666666);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(pad, pad, pad, 0);
        descView = new TextView(context);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        descView.setTextColor(0xFF999999);
        descView.setGravity(Gravity.CENTER);
        descView.setPadding(pad, pad / 2, pad, 0);
        actionButton = new Button(context);
        // Only the button gets a 16dp top margin; the text views space themselves with top padding
        // instead.
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(16);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(actionButton, buttonParams);
        setIcon(null);
        setEmptyText(null);
        setEmptyDescText(null);
        setActionText(null);
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 8dp at density 1.3125 is 10.5, and adding 0.5 gives 11.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        // A null drawable hides the icon so it takes no space in the column.
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setEmptyText(String text) {
        setText(textView, text);
    }

    public void setEmptyDescText(String text) {
        setText(descView, text);
    }

    public void setActionText(String text) {
        // The text is set first because updateButton reads it back from the button.
        actionButton.setText(text);
        updateButton();
    }

    public void setAction(View.OnClickListener listener) {
        // The listener stays attached even while the button is hidden.
        actionButton.setOnClickListener(listener);
    }

    /**
     * false hides the action button whatever its text.
     */
    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
        updateButton();
    }

    private void updateButton() {
        actionButton.setVisibility(showButton && !TextUtils.isEmpty(actionButton.getText()) ? VISIBLE : GONE);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // GONE rather than INVISIBLE, so empty parts leave no gap in the centered column.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
