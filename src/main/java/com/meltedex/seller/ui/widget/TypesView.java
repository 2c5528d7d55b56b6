/*
 * Vertical block of three tappable entries, each opening a screen through UiSwitch.bundle with a
 * bundle built by BUN. The special entry opens NormalActivity with "whitch" set to 2, the brand
 * entry opens NormalActivity with "whitch" set to 3, and the logistics entry opens
 * BasicWebActivity with a fixed web url.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.BasicWebActivity;
import com.meltedex.seller.ui.activity.NormalActivity;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

public class TypesView extends LinearLayout {


    private FrameLayout laySpecial;
    private RelativeLayout layLogistics;
    private RelativeLayout layBrand;


    public TypesView(Context context) {
        super(context);
        init(context, null, 0);
    }


    public TypesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TypesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {

        inflate(context, R.layout.widget_type_view, this);
        setOrientation(VERTICAL);
        laySpecial = (FrameLayout) findViewById(R.id.lay_special);
        layLogistics = (RelativeLayout) findViewById(R.id.lay_logistics);
        layBrand = (RelativeLayout) findViewById(R.id.lay_brand);


        // The two lambdas capture the constructor's context, while the logistics entry uses a
        // method reference that reads getContext() when clicked.
        laySpecial.setOnClickListener(v -> openSpecialPage(context, v));


        layBrand.setOnClickListener(v -> openBrandPage(context, v));


        layLogistics.setOnClickListener(this::openDesignPage);
    }

    /**
     * An instance method because it calls getContext(); the view argument is not read.
     */
    final void openDesignPage(View v) {
        UiSwitch.bundle(getContext(), BasicWebActivity.class, new BUN().putString("url", "http://web.example/Design/index.html").ok());
    }

    /**
     * Static and given the context explicitly, so it needs no view instance; the clicked view is
     * not used.
     */
    static void openBrandPage(final Context context, View v) {
        UiSwitch.bundle(context, NormalActivity.class, new BUN().putInt("whitch", 3).ok());
    }

    static void openSpecialPage(Context context, View v) {
        UiSwitch.bundle(context, NormalActivity.class, new BUN().putInt("whitch", 2).ok());
    }
}
