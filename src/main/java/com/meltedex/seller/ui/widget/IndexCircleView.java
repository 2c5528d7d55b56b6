/*
 * Two promotional tiles, each an image with two title lines, filled from the first two Ad entries
 * of a list. setData maps entry 0 to the first tile and entry 1 to the second. Tapping a tile's
 * container opens the ad's url through WebViewUtils, and bindClick removes the handler when the
 * url is empty. All constructors reach initView, which keeps the hosting Context as callback when
 * it is a BaseView.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Ad;
import com.utils.WebViewUtils;
import com.torverio.app.mvp.BaseView;

import java.util.ArrayList;

public class IndexCircleView extends LinearLayout {
    private BaseView callback;

    private ImageView imageView1, imageView2;
    private TextView titleView1, titleView2, titleView3, titleView4;
    private LinearLayout container1, container2;


    public IndexCircleView(Context context) {
        this(context, null);
    }

    public IndexCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            callback = (BaseView) context;
        }
        // Orientation is set in code, overriding any value from XML.
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_index_circle_view, this);
        imageView1 = (ImageView) findViewById(R.id.img_1);
        titleView1 = (TextView) findViewById(R.id.tv_title_1);
        titleView2 = (TextView) findViewById(R.id.tv_title_2);

        imageView2 = (ImageView) findViewById(R.id.img_2);
        titleView3 = (TextView) findViewById(R.id.tv_title_3);
        titleView4 = (TextView) findViewById(R.id.tv_title_4);
        container1 = (LinearLayout) findViewById(R.id.lay_1);
        container2 = (LinearLayout) findViewById(R.id.lay_2);
    }

    private void bindClick(View view,final String url) {
         // With a null listener, tapping a tile whose ad has no url opens nothing.
         view.setOnClickListener(TextUtils.isEmpty(url) ? null: IndexCircleClickListener.create(this, url));

    }

    void openUrl(String url, View view) {
        WebViewUtils.skip(getContext(), url);
    }

    public void setData(ArrayList<Ad> advers) {
        // The switch ignores entries past index 1. With fewer than two entries, the unfilled tile
        // keeps its earlier content; a null list throws.
        for (int i = 0; i < advers.size(); i++) {
            Ad favorite = advers.get(i);
            switch (i) {
                case 0: {
                    Glide.with(getContext())
                            .load(favorite.img)
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.img_no_pic)
                            .into(imageView1);
                    // title1 fills the tile's first title view and title2 its second: titleView1
                    // and titleView2 here, and titleView3 and titleView4 for entry 1.
                    titleView1.setText(favorite.title1);
                    titleView2.setText(favorite.title2);
                    if (!TextUtils.isEmpty(favorite.bgcolor)) {
                        // bgcolor goes through Color.parseColor, so it must be a form that method
                        // accepts, such as "#RRGGBB"; any other non-empty text throws
                        // IllegalArgumentException.
                        imageView1.setBackgroundColor(Color.parseColor(favorite.bgcolor));
                    }
                    bindClick(container1,favorite.url);

                }
                break;
                case 1: {
                    Glide.with(getContext())
                            .load(favorite.img)
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.img_no_pic)
                            .into(imageView2);
                    titleView3.setText(favorite.title1);
                    titleView4.setText(favorite.title2);
                    if (!TextUtils.isEmpty(favorite.bgcolor)) {
                        imageView2.setBackgroundColor(Color.parseColor(favorite.bgcolor));
                    }
                    bindClick(container2,favorite.url);
                }
                break;

            }

        }
    }
}
