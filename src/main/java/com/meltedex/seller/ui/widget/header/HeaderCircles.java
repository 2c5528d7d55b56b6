/*
 * Header for a circle's page that inflates its layout, looks up its text and image views once, and
 * fills them from a CircleDetail in setDetail. The background image loads without animation, while
 * the circle's own image is center-cropped and faded in; Glide caches both on disk in all forms.
 */
package com.meltedex.seller.ui.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.CircleDetail;
import com.torverio.app.mvp.BaseView;

public class HeaderCircles extends FrameLayout {
    private TextView nameView, titleView, descView;
    private ImageView imageView, bgImageView;

    private RelativeLayout infoLayout;
    private LinearLayout picLayout;

    private BaseView viewCallback;


    public HeaderCircles(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public HeaderCircles(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);

    }

    public HeaderCircles(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.circle_gooddetail_listhead, this);
        nameView = (TextView) findViewById(R.id.circle_gooddetail_listhead_name);

        infoLayout = (RelativeLayout) findViewById(R.id.lay_info);
        picLayout = (LinearLayout) findViewById(R.id.lay_img);


        imageView = (ImageView) findViewById(R.id.img);
        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
        bgImageView = (ImageView) findViewById(R.id.img_bg);


    }


    public void setView(BaseView viewCallback) {
        this.viewCallback = viewCallback;
    }


    /**
     * Can be called again; each call reloads both images and overwrites all three texts.
     */
    public void setDetail(CircleDetail detail) {

        Glide.with(getContext()).load(detail.circle_bgimg).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(bgImageView);
        // The view found by the name id shows circle_desc, while the circle name itself goes to
        // the title view as "#name#".
        nameView.setText(detail.circle_desc);
        titleView.setText("#" + detail.circle_name + "#");
        // Both counts share one line: a thcount of 12 and an mcount of 30 give "动态 12 条     粉丝 30
        // 人", with five spaces between the parts.
        descView.setText("动态 " + detail.circle_thcount + " 条" + "     "
                + "粉丝 " + detail.circle_mcount + " 人");
        Glide.with(getContext()).load(detail.circle_img).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

    }
}
