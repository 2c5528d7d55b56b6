/*
 * Compound item view for an ad entry: it inflates its own layout into itself and hands out the
 * image and description children so callers can fill them in.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.torverio.app.mvp.BaseView;

public class AdItemView extends LinearLayout {
    private ImageView imageView;
    private TextView descView;

    /**
     * Set only when the constructing context is a BaseView; otherwise it stays null.
     */
    private BaseView host;


    public AdItemView(Context context) {
        this(context, null);
    }

    public AdItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView)
            host = (BaseView) context;
        // Children are looked up right after inflation, so both fields are ready by the end of
        // construction.
        inflate(context, R.layout.ad_vp_item, this);
        imageView = (ImageView) findViewById(R.id.img);
        descView = ((TextView) findViewById(R.id.tv_desc));
    }


    public ImageView getImg() {
        return imageView;
    }

    public TextView getTvDesc() {
        return descView;

    }
}
