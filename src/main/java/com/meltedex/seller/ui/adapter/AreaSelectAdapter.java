/*
 * Lists area names for selection. Each row is inflated from item_area_select and shows the area
 * name of an AreaData taken from the inherited data list. A tap on a row passes its position, the
 * AreaData and the tapped view to the inherited item click listener, if one is set.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.AreaData;
import com.torverio.refresh.BaseItemAdapter;

public class AreaSelectAdapter extends BaseItemAdapter<Object, com.aspsine.irecyclerview.IViewHolder> {

    public AreaSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public com.aspsine.irecyclerview.IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_area_select, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(com.aspsine.irecyclerview.IViewHolder _holder, int position) {
        if (_holder == null) {
            return;
        }
        VHolder holder = (VHolder) _holder;
        // Every element of data must be an AreaData; any other type makes this cast throw
        // ClassCastException.
        AreaData areaData = (AreaData) data.get(position);
        holder._TvTitle.setText(areaData.getArea_name());

        // The lambda keeps the position and AreaData of this bind call. Binding a reused row again
        // replaces the listener.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, areaData, v));
    }

    /**
     * When no listener is registered, a tap does nothing.
     */
    final void dispatchItemClick(int position, AreaData t, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, t, v);
        }
    }


    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.tv_name)
        TextView _TvTitle;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
