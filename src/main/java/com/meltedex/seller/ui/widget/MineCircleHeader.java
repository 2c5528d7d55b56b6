/*
 * Header that lists circles horizontally and opens CirclesActivity for the one tapped. init
 * inflates header_mine_circle, builds a HorizontalCircleItemAdapter and installs it wrapped in an
 * alpha fade-in animation adapter. setData feeds the list to that same inner adapter. The item
 * click listener routes back to openCircle, which packs the circle's id, description and name into
 * a Bundle under the keys circle_id, desc and circle_name.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.CirclesActivity;
import com.meltedex.seller.ui.adapter.HorizontalCircleItemAdapter;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.UiSwitch;

import java.util.ArrayList;

public class MineCircleHeader extends LinearLayout {

    private BaseView view;
    private HorizontalCircleItemAdapter circleAdapter;

    public MineCircleHeader(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MineCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MineCircleHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    void openCircle(int position, Object data, View animBtn) {
        // The adapter's items are expected to be Circle objects; any other type makes this cast
        // throw ClassCastException.
        Circle circle = (Circle) data;
        Bundle bundle = new Bundle();
        bundle.putString("circle_id", circle.circle_id);
        bundle.putString("desc", circle.circle_desc);
        bundle.putString("circle_name", circle.circle_name);
        UiSwitch.bundle(getContext(), CirclesActivity.class, bundle);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so the lookup below searches its children.
        View root = LayoutInflater.from(context).inflate(R.layout.header_mine_circle, this);
        setOrientation(VERTICAL);
        RecyclerView iRecyclerView = (RecyclerView) root.findViewById(R.id.iRecyclerView);
        circleAdapter = new HorizontalCircleItemAdapter(context);
        // The animation adapter only wraps circleAdapter, so list updates still go through
        // circleAdapter, as setData does.
        iRecyclerView.setAdapter(new jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(circleAdapter));
        circleAdapter.setmOnItemClickListener((position, data, v) -> openCircle(position, data, v));
    }

    public void setData(ArrayList lst) {
        circleAdapter.setData(lst);
    }

    public void setView(BaseView activity) {
        this.view = activity;
    }
}
