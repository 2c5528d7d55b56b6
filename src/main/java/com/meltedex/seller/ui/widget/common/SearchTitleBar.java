/*
 * Search-style title bar that inflates widget_search_title_bar into itself and paints a white
 * background with no elevation. Its title text, select text and two images are exposed through
 * getters, so screens can fill them and attach their own listeners.
 */
package com.meltedex.seller.ui.widget.common;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.torverio.app.mvp.BaseView;

public class SearchTitleBar extends AppBarLayout {
    private TextView titleText;
    private TextView selectText;
    private ImageView img;
    private ImageView imgSearch;
    private BaseView callback;



    public SearchTitleBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.widget_search_title_bar, this);

        setBackgroundColor(context.getResources().getColor(R.color.white));
        // Elevation 0 removes the default AppBarLayout shadow below the bar.
        ViewCompat.setElevation(this, 0);

        // These lookups run on this view after inflate, so the ids must exist in
        // widget_search_title_bar.
        titleText = (TextView) findViewById(R.id.tv_title);
        selectText = (TextView) findViewById(R.id.tv_select);
        img = (ImageView) findViewById(R.id.img);
        imgSearch = (ImageView) findViewById(R.id.img_search);


    }
    public ImageView getImg() {
        return img;
    }

    public ImageView getImg_search() {
        return imgSearch;
    }

    public TextView getTv_select() {
        return selectText;
    }

    public TextView getTvTitle() {
        return titleText;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Resolves the string resource through the view's context; an unknown id throws
     * Resources.NotFoundException.
     */
    public void setTitle(int resid) {
        titleText.setText(getContext().getString(resid));
    }


    public void setView(BaseView callback) {
        this.callback = callback;
    }


}
