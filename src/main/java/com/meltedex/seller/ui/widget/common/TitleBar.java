/*
 * White title bar with a back image, title, right text and image, inflated from widget_title_bar.
 * init reads the title and right text from XML attributes. The back image gets a listener built
 * from this bar, and onBackClick finishes the activity through the BaseView given by setView,
 * doing nothing before setView is called.
 */
package com.meltedex.seller.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.torverio.app.mvp.BaseView;

public class TitleBar extends AppBarLayout {
    private TextView titleText;
    private TextView rightText;
    private ImageView backImg;
    private ImageView img;
    private BaseView callback;

    public TitleBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.widget_title_bar, this);

        setBackgroundColor(context.getResources().getColor(R.color.white));
        ViewCompat.setElevation(this, 0);
        // Index 0 is the title and index 1 the right text; both are null when attrs is null or the
        // attribute is unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = typedArray.getString(0);
        String rightTitle = typedArray.getString(1);
        backImg = (ImageView) findViewById(R.id.img_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightText = (TextView) findViewById(R.id.tv_right);
        img = (ImageView) findViewById(R.id.img);
        // The right text is made visible only when an attribute value is given; otherwise it keeps
        // its layout state.
        if (!TextUtils.isEmpty(rightTitle)) {
            setRightText(rightTitle);
        }
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        backImg.setOnClickListener(TitleBarClickListener.create(this));
        typedArray.recycle();
    }

    // OnClickListener 调用
    final void onBackClick(View v) {
        if (callback != null) {
            callback.finishActivity();
        }
    }

    public ImageView getImg() {
        return img;
    }

    public ImageView getImgBack() {
        return backImg;
    }

    public TextView getTvRight() {
        return rightText;
    }

    public TextView getTvTitle() {
        return titleText;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden back image takes no space in the layout.
     */
    public void setBackEnabled(boolean isEnabled) {
        backImg.setVisibility(isEnabled ? VISIBLE : GONE);
    }

    /**
     * Private here, unlike in TitleBarTwo, so right text can only come from the XML attribute or
     * through getTvRight.
     */
    private void setRightText(String rightText){
        this.rightText.setVisibility(VISIBLE);
        this.rightText.setText(rightText);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitle(int resId) {
        titleText.setText(getContext().getString(resId));
    }

    public void setView(BaseView callback) {
        this.callback = callback;
    }


}
