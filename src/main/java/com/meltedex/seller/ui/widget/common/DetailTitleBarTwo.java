/*
 * Provides a title bar inside an AppBarLayout, with a back button, a title, right-side text and
 * image, and two line images that are exposed through getters. initView reads the TitleBarTwo
 * attributes, picks a white or blue look, fills in whichever texts and image were given, and hooks
 * up the back button. The back action finishes the activity only once setView has supplied a
 * BaseView.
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

public class DetailTitleBarTwo extends AppBarLayout {

    private TextView titleText;
    private TextView rightText;
    private ImageView img;
    private ImageView vipLine;
    private ImageView friendLine;
    private BaseView interactor;
    private ImageView backImg;

    public DetailTitleBarTwo(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public DetailTitleBarTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_detail_title_bar_two,this);
        // Attribute indices: 0 is the title, 1 the right text, 2 the right drawable, and 3 the
        // background mode, with a default of 0.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TitleBarTwo);
        int bg_bar = arr.getInt(3, 0);
        String title = arr.getString(0);
        String rightText = arr.getString(1);
        Drawable ritghtImg  = arr.getDrawable(2);
        backImg = (ImageView) findViewById(R.id.img_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        this.rightText = (TextView) findViewById(R.id.tv_right);
        img = (ImageView) findViewById(R.id.img);
        vipLine = (ImageView) findViewById(R.id.store_list_line_vip);
        friendLine = (ImageView) findViewById(R.id.store_list_line_friend);


        // Mode 0 gives a white bar with the layout's back icon. Any other value gives a blue bar
        // and swaps in the white back arrow.
        if(bg_bar==0){
            setBackgroundColor(context.getResources().getColor(R.color.white));
        }else{
            setBackgroundColor(context.getResources().getColor(R.color.buttonblue));
            backImg.setImageResource(R.mipmap.left_white);
        }

        // The title view is made visible only here; setTitle alone changes the text but not the
        // visibility.
        if (!TextUtils.isEmpty(title)) {
            titleText.setVisibility(VISIBLE);
            setTitle(title);
        }

        if (!TextUtils.isEmpty(rightText)) {
            setRightText(rightText);
        }

        if (ritghtImg != null) {
            setRitghtImg(ritghtImg);
        }

        backImg.setOnClickListener(DetailBackClickListener.create(this));
        arr.recycle();
    }

    /** 退出当前activity */
    final void onBackClick(View v) {
        // Without setView, back clicks do nothing.
        if(interactor!=null){
            interactor.finishActivity();
        }
    }
    private void setRightText(String rightText) {
        this.rightText.setVisibility(VISIBLE);
        this.rightText.setText(rightText);
    }

    /**
     * The getters hand out the inflated views so callers can change them directly.
     */
    public ImageView getImg() {
        return img;
    }

    public ImageView getImgBack() {
        return backImg;
    }

    public ImageView getStoreListLineFriend(){
        return friendLine;
    }

    public ImageView getStoreListLineVip(){
        return vipLine;
    }

    public TextView getTvRight() {
        return rightText;
    }

    public TextView getTvTitle() {
        return titleText;
    }

    /**
     * GONE removes the back button's space from the bar, unlike an INVISIBLE hide.
     */
    public void setBackEnabled(boolean isShow) {
        backImg.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setRitghtImg(Drawable resDrawable) {
        img.setVisibility(VISIBLE);
        img.setImageDrawable(resDrawable);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setView(BaseView interactor){
        this.interactor=interactor;
    }
}
