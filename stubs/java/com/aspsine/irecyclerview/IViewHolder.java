package com.aspsine.irecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

/**
 * Replacement of IRecyclerView's holder (library not served): a ViewHolder whose
 * getIAdapterPosition() is the position in the adapter given to IRecyclerView.setIAdapter, i.e.
 * the RecyclerView position less the rows IRecyclerView puts before the items.
 */
public class IViewHolder extends RecyclerView.ViewHolder {

    public IViewHolder(View itemView) {
        super(itemView);
    }

    /** The item's index in the wrapped adapter, or RecyclerView.NO_POSITION. */
    public final int getIAdapterPosition() {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return position;
        }
        ViewParent parent = itemView.getParent();
        if (parent instanceof IRecyclerView) {
            position -= ((IRecyclerView) parent).getLeadingRowCount();
        }
        return position;
    }
}
