/*
 * Home-page header bar that inflates widget_index_search_view in a horizontal, vertically centred
 * row and shows a city name. A tap on the search field launches SearchActivity. The city row and
 * profile image are handed out through getters so the owning screen can attach its own handlers,
 * and setCity only updates the label.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.SearchActivity;
import com.torverio.utils.UiSwitch;

public class IndexSearchView extends LinearLayout {

    private TextView cityText;
    private EditText searchInput;
    private ImageView profileImage;
    private LinearLayout cityLayout;

    /**
     * Each constructor calls init itself instead of chaining to another, so init runs once
     * whichever constructor the inflater picks.
     */
    public IndexSearchView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public IndexSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public IndexSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_index_search_view, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        cityText = (TextView) findViewById(R.id.home_city);
        cityLayout = (LinearLayout) findViewById(R.id.lay_city);
        profileImage = (ImageView) findViewById(R.id.img_profile);
        searchInput = (EditText) findViewById(R.id.home_search);
        // A tap on the field opens SearchActivity through UiSwitch.single, using the context
        // passed to the constructor.
        searchInput.setOnClickListener(v -> openSearch(context, v));
    }

    static void openSearch(Context context, View animBtn) {
        UiSwitch.single(context, SearchActivity.class);
    }

    public LinearLayout getCityLay() {
        return cityLayout;
    }

    /**
     * Returns the profile image so a caller can set its picture or click handler; no handler is
     * bound to it in this class.
     */
    public ImageView getImg_profile() {
        return profileImage;
    }

    public void setCity(String city) {
        cityText.setText(city);
    }
}
