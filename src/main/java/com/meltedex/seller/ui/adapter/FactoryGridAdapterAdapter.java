/*
 * Lists Store entries as grid cells, each showing the store avatar image and the store name.
 * RecyclerView's create and bind calls are forwarded to onCreateItemHolder and onBindItemHolder.
 * Binding reads the Store at the position from the inherited data list, loads store_avatar through
 * GlideUtils, and sets a fresh click listener for that position and item. Clicks come back through
 * notifyItemClick, which reaches mOnItemClickListener only when one is set.
 */
package com.meltedex.seller.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Store;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;

public class FactoryGridAdapterAdapter extends BaseItemAdapter {

    protected FactoryGridAdapterAdapter() {
        super(null);
    }

    final void notifyItemClick(int position, Store data, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, data, view);
        }
    }

    public IViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root element's layout attributes in the XML are not turned into
        // layout parameters for the cell.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_factorygrid, null);
        return new VHolder(itemView);
    }

    public void onBindItemHolder(IViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        Store item = (Store) data.get(position);
        GlideUtils.lImg(context, item.store_avatar, vHolder._Imageview);
        vHolder._Textvew1.setText(item.store_name);
        // A new listener is set on each bind, so a recycled cell reports the position and Store it
        // currently shows.
        vHolder.itemView.setOnClickListener(FactoryGridClickListener.create(this,position,item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemHolder((IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    static class VHolder extends IViewHolder {
        @BindView(R.id.imageview)
        ImageView _Imageview;
        @BindView(R.id.textvew1)
        TextView _Textvew1;
        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
