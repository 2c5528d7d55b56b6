/*
 * Shows a list of ads as a cycling, auto-scrolling pager of full-size item views with a circle
 * page indicator. initView inflates the layout, reads the browsable and scale-mode attributes, and
 * wires the pager, adapter and indicator together once. setData then rebuilds the item views, each
 * loading its ad image through Glide, and hands them to the shared adapter. adList and itemViews
 * stay in step with the adapter's pages, so a selected page's position indexes straight into
 * adList to report the shown ad to the registered PageChangedListener.
 */
package com.meltedex.seller.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.ViewListPagerAdapter;
import com.meltedex.seller.ui.mvp.model.Ad;
import com.meltedex.seller.ui.widget.AdItemView;
import com.torverio.external.viewpagerindicator.CirclePageIndicator;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.widget.AutoScrollViewPager;

import java.util.ArrayList;

/**
 * 广告轮播图
 */
public class AdsViewPager extends FrameLayout {

    private AutoScrollViewPager pager;
    private CirclePageIndicator indicator;



    /** 点击图片是否打开大图浏览 */
    private boolean browsable;
    /**
     * Picks the image scale type once an image arrives: 1 is FIT_XY, 2 and 4 are FIT_CENTER, and 3
     * is CENTER_CROP. The attribute default is 1.
     */
    private int scaleMode;
    /**
     * Bottom margin in pixels, converted from 42dp, given to the indicator once any ad carries a
     * description; nothing resets it afterwards.
     */
    private int indicatorMargin;

    private ViewPager.OnPageChangeListener adPageListener;
    ArrayList<View> itemViews = new ArrayList<>();
    ArrayList<Ad> adList = new ArrayList<>();
    ViewListPagerAdapter adapter = new ViewListPagerAdapter();

    public AdsViewPager(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public AdsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public AdsViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_ads_viewpager,this);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.AdsViewPager);
        indicatorMargin = UiUtils.dp2Px(getContext(),42.0F);
        browsable = arr.getBoolean(0, true);
        scaleMode = arr.getInt(1, 1);
        pager = (AutoScrollViewPager) findViewById(R.id.ad_scroll_iewpager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        // Auto scrolling is configured and started with 3000 ms timing, and cycle mode is switched
        // on, before any pages exist; setData fills the adapter later.
        pager.setInterval(3000L);
        pager.startAutoScroll(3000);
        pager.setCycle(true);
        arr.recycle();
    }

    /** 图片预览浏览 */
    void openImageBrowser(ArrayList urlList, int pos, View v) {
        UiSwitch.imageBrowser(getContext(), urlList, pos);
    }

    /**
     * Replaces the shown ads with ads, one AdItemView per ad in list order. Both lists are cleared
     * only for a non-empty argument, so an empty list keeps the previous ads and pages.
     */
    public void setData(final ArrayList<Ad> ads) {
        if(ads!=null&&ads.size()>0){
            adList.clear();
            itemViews.clear();
        }
        adList.addAll(ads);
        // The listener looks up the selected position in the current list and reports that ad.
        if (adPageListener != null) {
            pager.removeOnPageChangeListener(adPageListener);
        }
        adPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
            @Override
            public void onPageSelected(final int position) {
                if (pageListener != null) {
                    pageListener.onPageChanged(adList.get(position));
                }
            }
        };
        pager.addOnPageChangeListener(adPageListener);
        for (int i = 0; i < ads.size(); i++) {
            Ad ad = ads.get(i);
            final AdItemView item = new AdItemView(getContext());
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (browsable) {
                // Each item's click listener gets a fresh list of every ad's image URL plus that
                // item's own index. For 3 ads, the second item gets all 3 URLs and index 1.
                final ArrayList<String> urlList = new ArrayList<>();
                for (Ad eachAd : ads) {
                    urlList.add(eachAd.img);
                }
                item.setOnClickListener(AdsItemClickListener.create(this, urlList, i));
            }

            if (!TextUtils.isEmpty(ad.desc)) {
                item.getTvDesc().setVisibility(VISIBLE);
                item.getTvDesc().setText(ad.desc);

                // LayoutParams here is FrameLayout.LayoutParams, so the indicator must sit
                // directly in a FrameLayout parent for this cast to hold.
                LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
                lp.bottomMargin = indicatorMargin;
                indicator.setLayoutParams(lp);
            }

            // The image loads asynchronously into a SimpleTarget rather than straight into the
            // ImageView, so the scale type from scaleMode is applied when the drawable arrives.
            // item is final so the callback can reach it.
            Glide
                    .with(getContext())
                    .load(ad.img)
                    .placeholder(R.drawable.ic_placeholder_big)
                    .error(R.drawable.ic_placeholder_big)
                    .centerCrop()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<GlideDrawable>() {

                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                                    GlideAnimation<? super GlideDrawable> animation) {
                            ImageView.ScaleType scaleType = null;
                            if (scaleMode == 1) {
                                scaleType = ImageView.ScaleType.FIT_XY;
                            } else if (scaleMode == 2) {
                                scaleType = ImageView.ScaleType.FIT_CENTER;
                            } else if (scaleMode == 3) {
                                scaleType = ImageView.ScaleType.CENTER_CROP;
                            } else if (scaleMode == 4) {
                                scaleType = ImageView.ScaleType.FIT_CENTER;
                            }
                            item.getImg().setScaleType(scaleType);
                            item.getImg().setImageDrawable(resource);
                        }
                    });
            itemViews.add(item);
        }
        adapter.setViews(itemViews);
    }

    public interface PageChangedListener {
        void onPageChanged(Ad ad);
    }

    private PageChangedListener pageListener;

    public void setOnPageChangedListener(PageChangedListener listener) {
        this.pageListener = listener;
    }
}
