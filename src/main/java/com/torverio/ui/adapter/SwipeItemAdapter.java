/*
 * Passes every swipe-state call straight to itemManager, which tracks open rows and open
 * SwipeLayouts. The manager is built in a field initializer with this adapter, so it exists before
 * any subclass constructor body runs. Subclasses supply only the SwipeLayout id for each position
 * through getSwipeLayoutId, which the library reads through getSwipeLayoutResourceId.
 */
package com.torverio.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.torverio.refresh.BaseItemAdapter;

import java.util.List;

/**
 * A BaseItemAdapter whose rows are SwipeLayouts; itemManager keeps which rows are open (the
 * library's manager takes only an adapter that answers its SwipeItemMangerInterface, handed on to it).
 */
public abstract class SwipeItemAdapter<T> extends BaseItemAdapter<T, RecyclerView.ViewHolder> implements SwipeAdapterInterface, SwipeItemMangerInterface {
    /**
     * Created with this adapter, so the manager can call back into getSwipeLayoutResourceId.
     */
    protected SwipeItemRecyclerMangerImpl itemManager = new SwipeItemRecyclerMangerImpl(this);

    public SwipeItemAdapter(Context context) {
        super(context);
    }

    /**
     * The view id of the SwipeLayout inside the row at this position.
     */
    public abstract int getSwipeLayoutId(int position);

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return getSwipeLayoutId(position);
    }

    @Override
    public void openItem(int position) {
        itemManager.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        itemManager.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        itemManager.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        itemManager.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return itemManager.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return itemManager.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        itemManager.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return itemManager.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return itemManager.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        itemManager.setMode(mode);
    }
}
