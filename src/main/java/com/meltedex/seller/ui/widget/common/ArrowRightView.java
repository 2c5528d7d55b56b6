/*
 * Builds a horizontal row from a layout holding a main text, a subtitle with an optional trailing
 * sub-text and its own left icon, a left icon, an image and a right arrow. initView reads seven
 * styled attributes by index and routes each one through the same setters callers use later, so
 * XML and code set the row the same way. The fields hold the inflated child views, found once
 * right after inflation.
 */
package com.meltedex.seller.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.glide.GlideUtils;

public class ArrowRightView extends LinearLayout {

    private ImageView img;
    private ImageView imgArrow;
    private ImageView leftIcon;
    private ImageView subTitleLeftIcon;
    private TextView contentText;
    private TextView subTitleText;
    private TextView subTitleSubText;
    private boolean showArrow;
    private BaseView interactor;

    public ArrowRightView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public ArrowRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ArrowRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_arrow_right,this);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.bg_arrow_view);
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.ArrowRightView);
        String content = arr.getString(0);
        String subTitle = arr.getString(1);
        String subTitleSub = arr.getString(2);
        // Missing resource attributes come back as -1, which every icon and image setter here
        // treats as none, leaving that view as the layout defines it.
        int imgSrc = arr.getResourceId(3, -1);
        int imgIcSrc = arr.getResourceId(4, -1);
        int subTitleIcSrc = arr.getResourceId(5, -1);
        showArrow = arr.getBoolean(6, true);
        contentText = (TextView) findViewById(R.id.tv_content);
        subTitleText = (TextView) findViewById(R.id.tv_sub_title);
        subTitleSubText = (TextView) findViewById(R.id.tv_sub_title_sub);

        img = (ImageView) findViewById(R.id.img);
        imgArrow = (ImageView) findViewById(R.id.img_arrow);
        leftIcon = (ImageView) findViewById(R.id.img_left_ic);
        subTitleLeftIcon = (ImageView) findViewById(R.id.img_subtitle_left_ic);
        // Arrow visibility is applied even without the attribute, using the default true.
        setImgArrow(showArrow);
        // Empty or missing strings skip their setter, so those text views keep the layout's own
        // text and visibility.
        if (!TextUtils.isEmpty(content)) {
            setTvContent(content);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            setSubTitle(subTitle);
        }

        if (!TextUtils.isEmpty(subTitleSub)) {
            setSubTitleSub(subTitleSub);
        }

        setLeftImgIc(imgIcSrc);
        setSubTitleLeftImgIc(subTitleIcSrc);

        if (imgSrc != -1) {
            img.setVisibility(VISIBLE);
            img.setImageResource(imgSrc);
        }

        // Recycled only after every attribute has been read.
        arr.recycle();
    }

    private void setLeftImgIc(int imgIcSrc) {
        if (imgIcSrc != -1) {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageResource(imgIcSrc);
        }
    }

    private void setSubTitleSub(String subTitleSub) {
        subTitleSubText.setVisibility(VISIBLE);
        // A single space is put before the sub-text, so setSubTitleSub("x") shows " x" next to the
        // subtitle.
        subTitleSubText.setText(" " + subTitleSub);
    }

    public String getText(){
        // Returns the subtitle's text, not the main content, with surrounding whitespace trimmed.
        return subTitleText.getText().toString().trim();
    }

    /**
     * Shows the image view and hands path to GlideUtils.lImgRound to load into it.
     */
    public void setImg(String path) {
        img.setVisibility(VISIBLE);
        GlideUtils.lImgRound(getContext(),path,img);
    }
    public void setImgArrow(boolean isShowArrow) {
        // INVISIBLE rather than GONE keeps the arrow's space, so the row's layout does not shift
        // when the arrow is hidden.
        imgArrow.setVisibility(isShowArrow ? VISIBLE : INVISIBLE);
    }

    public void setSubTitle(String subTitle) {
        subTitleText.setVisibility(VISIBLE);
        subTitleText.setText(subTitle);
    }

    public void setSubTitleLeftImgIc(@DrawableRes int imgIcSrc) {
        if (imgIcSrc != -1) {
            subTitleLeftIcon.setVisibility(VISIBLE);
            subTitleLeftIcon.setImageResource(imgIcSrc);
        }
    }

    /**
     * Unlike setSubTitle, this leaves the content view's visibility unchanged.
     */
    public void setTvContent(String content) {
        contentText.setText(content);
    }

    public void setView(BaseView interactor){
        this.interactor = interactor;
    }
}
