/*
 * Fills a two-slot promotional panel, inflated from widget_favorable_view, with ads. init finds
 * the image, the two title lines and the clickable frame for each slot. setData then walks the ad
 * list and writes ad 0 into the first slot and ad 1 into the second. It loads images with Glide
 * and binds each frame so a tap opens the ad's url through WebViewUtils.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Ad;
import com.utils.WebViewUtils;
import com.torverio.app.mvp.BaseView;

import java.util.ArrayList;

public class IndexFavorableView extends LinearLayout {

    /**
     * Set only when the hosting context implements BaseView; otherwise it stays null.
     */
    private BaseView view;
    private ImageView img1, img2;
    private TextView title1, title2, title3, title4;
    private FrameLayout layout1, layout2;

    public IndexFavorableView(Context context) {
        this(context, null);
    }

    public IndexFavorableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFavorableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }
        // Inflating into this must come before the findViewById calls below, because the child
        // views exist only after it.
        inflate(context, R.layout.widget_favorable_view, this);
        setOrientation(VERTICAL);
        img1 = (ImageView) findViewById(R.id.img_1);
        title1 = (TextView) findViewById(R.id.tv_title_1);
        title2 = (TextView) findViewById(R.id.tv_title_2);
        img2 = (ImageView) findViewById(R.id.img_2);
        title3 = (TextView) findViewById(R.id.tv_title_3);
        title4 = (TextView) findViewById(R.id.tv_title_4);
        layout1 = (FrameLayout) findViewById(R.id.lay_1);
        layout2 = (FrameLayout) findViewById(R.id.lay_2);
    }

    /**
     * An empty or null link sets the listener to null. This also drops a link bound by an earlier
     * setData call, so the frame stops reacting to taps.
     */
    private void bindLink(View animBtn, String imageLink) {
        animBtn.setOnClickListener(TextUtils.isEmpty(imageLink) ? null : v -> openUrl(imageLink, v));
    }

    void openUrl(String url, View animBtn) {
        WebViewUtils.skip(getContext(), url);
    }

    public void setData(ArrayList<Ad> linkAds) {
        // linkAds must not be null. Only indexes 0 and 1 are used, and any further ads are passed
        // over by the switch. With a single ad, the second slot keeps whatever an earlier call put
        // there.
        for (int i = 0; i < linkAds.size(); i++) {
            Ad ad = linkAds.get(i);
            switch (i) {
                case 0:
                    com.bumptech.glide.Glide.with(getContext())
                        .load(ad.img)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.img_no_pic)
                        .into(img1);
                    title1.setText(ad.title1);
                    title2.setText(ad.title2);
                    // The background is left unchanged when bgcolor is empty. A value that
                    // Color.parseColor cannot read throws IllegalArgumentException.
                    if (!TextUtils.isEmpty(ad.bgcolor)) {
                        img1.setBackgroundColor(Color.parseColor(ad.bgcolor));
                    }
                    bindLink(layout1, ad.url);
                    break;
                case 1:
                    com.bumptech.glide.Glide.with(getContext())
                        .load(ad.img)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.img_no_pic)
                        .into(img2);
                    title3.setText(ad.title1);
                    title4.setText(ad.title2);
                    if (!TextUtils.isEmpty(ad.bgcolor)) {
                        img2.setBackgroundColor(Color.parseColor(ad.bgcolor));
                    }
                    bindLink(layout2, ad.url);
                    break;
            }
        }
    }
}
