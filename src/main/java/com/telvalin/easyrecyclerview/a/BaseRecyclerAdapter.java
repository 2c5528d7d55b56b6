/*
 * A generic RecyclerView adapter that holds an untyped item list and leaves the choice of layout
 * and the binding of rows to subclasses. getItemViewType forwards to getItemType.
 * onCreateViewHolder uses that value as an index into getLayoutIds and wraps the inflated row in a
 * BaseViewHolder. onBindViewHolder calls bindItemViewHolder, then attaches the stored click and
 * long-click listeners with the row's position. replaceItems only swaps the list contents and
 * sends no change notification, so callers follow it with a notify call for the RecyclerView to
 * redraw.
 */
package com.telvalin.easyrecyclerview.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvalin.easyrecyclerview.b.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The listeners are only stored here and are applied to each holder during binding, so setting
     * one affects rows bound after that point, not rows already on screen.
     */
    private BaseViewHolder.OnItemClickListener onItemClickListener;
    private BaseViewHolder.OnItemLongClickListener onItemLongClickListener;
    /**
     * A raw list, so any object type can be stored; getItem casts to whatever the caller expects,
     * and a wrong type fails with ClassCastException at the caller's assignment.
     */
    private ArrayList items = new ArrayList();

    //------------------------------------------------------------------------------------------
    // Override Methods
    //------------------------------------------------------------------------------------------

    @Override
    public int getItemCount() {
        // The count comes only from the internal list, so it changes only through replaceItems.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown here, including a ClassCastException for a holder that is not a
        // BaseViewHolder, is printed and swallowed, and the remaining steps for that row are
        // skipped.
        try {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            this.bindItemViewHolder(baseViewHolder, position);
            // The position is captured at bind time, so a row that moves without being rebound
            // reports its old position when clicked.
            baseViewHolder.setItemClickListener(onItemClickListener, position);
            baseViewHolder.setItemLongClickListener(onItemLongClickListener, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        // A negative view type, a null layout array or an empty one all make this method return
        // null instead of a holder.
        if (viewType < 0) return null;
        if (this.getLayoutIds() == null) return null;
        int[] layoutIds = this.getLayoutIds();
        if (layoutIds.length < 1) return null;
        int layoutId;
        // With one layout, every view type uses index 0; otherwise the view type is the array
        // index. For example, ids {A, B} with type 1 inflate B, while type 2 throws
        // ArrayIndexOutOfBoundsException.
        if (layoutIds.length == 1)
            layoutId = layoutIds[0];
        else
            layoutId = layoutIds[viewType];
        // Inflating with a null parent drops the root layout params from the XML, which is why the
        // next line sets full width and wrap-content height explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT));
        baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    //------------------------------------------------------------------------------------------
    // Abstract Methods
    //------------------------------------------------------------------------------------------
    public abstract int getItemType(int position);

    /**
     * Called twice for each holder creation, so implementations should return the same array each
     * time.
     */
    public abstract int[] getLayoutIds();

    public abstract void bindItemViewHolder(BaseViewHolder holder, int position);

    //------------------------------------------------------------------------------------------
    // Setting OnItemClickListener Methods
    //------------------------------------------------------------------------------------------
    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(BaseViewHolder.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * An unchecked cast; an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public <T> T getItem(int position) {
        return (T) this.items.get(position);
    }

    //------------------------------------------------------------------------------------------
    // Item Data Methods
    //------------------------------------------------------------------------------------------
    public void replaceItems(List items) {
        // The list is cleared first, so a null argument leaves the adapter empty.
        this.items.clear();
        if (items != null) this.items.addAll(items);
    }


}
