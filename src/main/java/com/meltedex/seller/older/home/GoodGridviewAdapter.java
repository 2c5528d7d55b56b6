/*
 * Shows IndexStore entries as RecyclerView grid cells, each with a name and an image loaded by
 * Glide. onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder.
 * ButterKnife fills the holder's views from its @BindView fields when the holder is built. Each
 * bound cell gets a GoodClickListener that routes taps to onItemClicked, which passes position,
 * entry and view to the registered item click listener if one is set.
 */
package com.meltedex.seller.older.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.IndexStore;
import com.torverio.refresh.BaseItemAdapter;

public class GoodGridviewAdapter extends BaseItemAdapter {

    /**
     * Protected, so only subclasses and code in this package can create one.
     */
    protected GoodGridviewAdapter() {
        super(null);
    }

    /**
     * Package-private for GoodClickListener. A tap is ignored while no mOnItemClickListener is
     * set.
     */
    final void onItemClicked(int position, IndexStore datas, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, datas, view);
        }
    }

    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.imageview)
        ImageView _Imageview;
        @BindView(R.id.textvew1)
        TextView _Textvew1;

        VHolder(View view) {
            super(view);
            // Binding happens once per holder here, so bindHolder can use the two fields directly
            // on every rebind.
            ButterKnife.bind(this, view);
        }
    }


    public com.aspsine.irecyclerview.IViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.home_gridview_item, null);
        return new VHolder(view);
    }

    public void bindHolder(com.aspsine.irecyclerview.IViewHolder holder, int position) {
        if (holder != null) {
            GoodGridviewAdapter.VHolder vHolder = (GoodGridviewAdapter.VHolder) holder;
            IndexStore store = (IndexStore) data.get(position);
            vHolder._Textvew1.setText(store.sc_name);
            // centerCrop fills the ImageView and trims the overflow, so cells keep their size
            // whatever the source image's aspect ratio.
            Glide.with(getContext())
                    .load(store.sc_image)
                    .centerCrop()
                    .into(vHolder._Imageview);
            // A fresh listener on every bind ties the click to the current position and store. It
            // replaces any listener left from the cell's previous use.
            holder.itemView.setOnClickListener(GoodClickListener.create(this, position, store));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((com.aspsine.irecyclerview.IViewHolder) holder, position);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
