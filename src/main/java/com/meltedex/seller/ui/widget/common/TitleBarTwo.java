/*
 * Title bar inflated from widget_title_bar_two, with a white or primary-colour theme chosen by an
 * XML attribute. init reads the theme, title, right text and right image from the TitleBarTwo
 * styleable, and each one that is set makes its view visible and fills it. The back image gets a
 * listener built from this bar; onBackClick finishes the activity through the BaseView from
 * setView and does nothing before setView is called.
 */
package com.meltedex.seller.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.torverio.app.mvp.BaseView;

public class TitleBarTwo extends AppBarLayout {
    private TextView titleText;
    private TextView rightText;
    private ImageView backImg;
    private ImageView img;
    private BaseView callback;

    public TitleBarTwo(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TitleBarTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.widget_title_bar_two, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarTwo);
        // Styleable indices are 0 title, 1 right text, 2 right image, 3 theme; the theme defaults
        // to 0 when absent.
        int theme = typedArray.getInt(3, 0);
        String title = typedArray.getString(0);
        String rightTitle = typedArray.getString(1);
        Drawable drawable = typedArray.getDrawable(2);

        backImg = (ImageView) findViewById(R.id.img_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightText = (TextView) findViewById(R.id.tv_right);
        img = (ImageView) findViewById(R.id.img);

        // Theme 0 keeps the layout's back icon on white; any other value uses colorPrimary and
        // swaps in the white left arrow.
        if (theme == 0) {
            setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            backImg.setImageResource(R.mipmap.left_white);
        }

        if (!TextUtils.isEmpty(title)) {
            // setTitle itself does not change visibility, so this line is what shows a title given
            // in XML.
            titleText.setVisibility(VISIBLE);
            setTitle(title);
        }

        if (!TextUtils.isEmpty(rightTitle)) {
            setRightText(rightTitle);
        }

        if (drawable != null) {
            setRitghtImg(drawable);
        }
        backImg.setOnClickListener(TitleBarTwoClickListener.create(this));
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

    public void setBackEnabled(boolean isEnabled) {
        backImg.setVisibility(isEnabled ? VISIBLE : GONE);
    }


    /**
     * Public, and unlike setTitle it makes the right text visible before setting it.
     */
    public void setRightText(String text) {
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
    }



    /**
     * Shows the right image view and sets the drawable; init calls it when attribute 2 is given.
     */
    public void setRitghtImg(Drawable drawable) {
        img.setVisibility(VISIBLE);
        img.setImageDrawable(drawable);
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
