/*
 * Inflates a one-label layout into itself and centres it. setData then puts the store class name
 * on the label and makes a tap start NormalActivity for that class through openStoreClass.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.NormalActivity;
import com.meltedex.seller.ui.mvp.model.NewStore;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

/**
 * Centred, clickable label for one store class. setData binds both the text and the click target.
 */
public class StoreClassView extends LinearLayout {
    private TextView titleView;
    private BaseView host;

    public StoreClassView(Context cxt) {
        this(cxt, null);
    }

    public StoreClassView(Context cxt, AttributeSet attrs) {
        this(cxt, attrs, 0);
    }

    public StoreClassView(Context cxt, AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        init(cxt, attrs, defStyleAttr);
    }

    private void init(Context cxt, AttributeSet attrs, int defStyleAttr) {
        // host is set only when the inflating context implements BaseView; otherwise it stays
        // null.
        if (cxt instanceof BaseView) {
            host = (BaseView) cxt;
        }
        inflate(cxt, R.layout.widget_scview, this);
        setGravity(Gravity.CENTER);
        titleView = (TextView) findViewById(R.id.tv);
    }

    final void openStoreClass(NewStore.ScNameEntity scNameEntity, View view) {
        // Sends the int 4 under the key "whitch", the class id as "cid" and the class name as
        // "tabText"; the clicked view is not used.
        UiSwitch.bundle(getContext(), NormalActivity.class, new BUN()
                .putInt("whitch", 4)
                .putString("cid", scNameEntity.sc_id)
                .putString("tabText", scNameEntity.store_class)
                .ok());
    }

    public void setData(final NewStore.ScNameEntity scNameEntity) {
        titleView.setText(scNameEntity.store_class);
        // Each call replaces the previous listener, so a reused view always opens the class bound
        // most recently.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreClass(scNameEntity, v);
            }
        });
    }
}
