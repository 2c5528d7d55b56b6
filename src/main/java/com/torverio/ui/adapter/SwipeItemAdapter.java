package com.torverio.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.torverio.refresh.BaseItemAdapter;

/**
 * A BaseItemAdapter whose rows are SwipeLayouts; itemManager keeps which rows are open.
 */
public abstract class SwipeItemAdapter<T> extends BaseItemAdapter<T, RecyclerView.ViewHolder> implements SwipeAdapterInterface {
    protected SwipeItemRecyclerMangerImpl itemManager = new SwipeItemRecyclerMangerImpl(this);

    public SwipeItemAdapter(Context context) {
        super(context);
    }

    public abstract int getSwipeLayoutId(int position);

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return getSwipeLayoutId(position);
    }
}
