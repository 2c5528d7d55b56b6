/*
 * A RecyclerView holder that caches child-view lookups by id and wires row click and long-click
 * callbacks. Each callback reports the position given at bind time. findView searches the row tree
 * once per id and reuses the stored result afterwards. Each listener setter replaces the previous
 * listener on the row, and passing null removes it.
 */
package com.telvalin.easyrecyclerview.b;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id and filled lazily by findView, one entry per id requested.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    @SuppressWarnings("all")
    public <T extends View> T findView(int id) {
        View view = this.views.get(id);
        // A lookup that finds nothing stores null, and get returns null for it again, so a missing
        // id is searched on every call.
        if (view == null) {
            view = this.rootView.findViewById(id);
            this.views.put(id, view);
        }
        // An unchecked cast; asking for the wrong view type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public void setItemClickListener(final BaseViewHolder.OnItemClickListener listener, final
    int position) {
        // A null listener clears the row's click handler, so a recycled row does not keep the
        // handler from its previous binding.
        if (listener == null) {
            this.itemView.setOnClickListener(null);
        } else {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    public void setItemLongClickListener(final OnItemLongClickListener listener, final int
            position) {
        if (listener == null) {
            itemView.setOnLongClickListener(null);
        } else {
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener's return value decides whether the long press is consumed;
                    // returning false lets a normal click fire as well when the finger lifts.
                    return listener.onItemLongClick(v, position);
                }
            });
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {

        /**
         * @param view position Item View
         * @param position position item position
         * @return 执行之后是否消耗事件
         */
        boolean onItemLongClick(View view, int position);
    }
}
