package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torverio.utils.UiUtils;

/**
 * An icon followed by a short label, built in code. The layout gives the icon with android:src
 * and the label with android:text; setIconSrc swaps the icon at run time (the retail and service
 * marks of the store detail page).
 */
public class IconTvView extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private ImageView iconView;
    private TextView textView;

    public IconTvView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = UiUtils.dp2px(context, 4);
        addView(textView, textParams);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        setIconSrc(typedArray.getDrawable(0));
        setText(typedArray.getString(1));
        typedArray.recycle();
    }

    public void setIconSrc(Drawable drawable) {
        iconView.setImageDrawable(drawable);
        iconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    private void setText(CharSequence text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
