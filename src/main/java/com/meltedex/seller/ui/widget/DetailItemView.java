/*
 * A settings-style row with an icon, a name, a detail text and an optional arrow. It is configured
 * from XML attributes at inflation and later given its detail text through setDetail. All
 * constructors reach initView, which also keeps the hosting Context as callback when that Context
 * is a BaseView.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.torverio.app.mvp.BaseView;

public class DetailItemView extends RelativeLayout {
    private BaseView callback;
    private ImageView iconView;
    private TextView nameView;
    private TextView detailView;
    private ImageView arrowView;

    public DetailItemView(Context context) {
        this(context, null);
    }

    public DetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            callback = (BaseView) context;
        }
        inflate(context, R.layout.widget_detail_item, this);

        // Attributes are read by index: 0 is the icon drawable, 1 the name text and 2 the arrow
        // flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailItemView);
        iconView = (ImageView) findViewById(R.id.img);
        nameView = (TextView) findViewById(R.id.tv_name);
        detailView = (TextView) findViewById(R.id.tv_detail);
        arrowView = (ImageView) findViewById(R.id.img_arrow);
        Drawable xmlSrc=typedArray.getDrawable(0);
        String xmlName=typedArray.getString(1);
        // When the attribute is absent the arrow shows, because the default is true and true maps
        // to VISIBLE.
        boolean hideArrow = typedArray.getBoolean(2,true);
        arrowView.setVisibility(hideArrow ? VISIBLE : GONE);
        setTvName(xmlName);
        setSrc(xmlSrc);
        typedArray.recycle();
    }

    private void setSrc(Drawable src) {
        if (src != null) {
            iconView.setImageDrawable(src);
        }
    }

    private void setTvName(String tvName) {
        // An empty or null name is ignored, so the layout's own text stays in place.
        if (!TextUtils.isEmpty(tvName)) {
            nameView.setText(tvName);
        }
    }
    public void setDetail(String detail) {
        // As with the name, an empty detail keeps the current text instead of clearing it.
        if (!TextUtils.isEmpty(detail)) {
            detailView.setText(detail);
        }
    }
}
