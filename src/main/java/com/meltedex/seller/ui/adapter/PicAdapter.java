/*
 * Shows a list of image URL strings in a RecyclerView, one item_pic row per string, loading each
 * into the row's image view through GlideUtils. RecyclerView's create and bind callbacks forward
 * to inflateHolder and bindHolder. A tap on a row hands its position, URL and view to the item
 * click listener from BaseItemAdapter, if one is set.
 */
package com.meltedex.seller.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.R;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;

public class PicAdapter extends BaseItemAdapter {

    protected PicAdapter() {
        super(null);
    }

    /**
     * Does nothing when no listener is set, so rows can be tapped safely before a listener is
     * attached.
     */
    final void dispatchItemClick(int position, String url, View view) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(position, url, view);
        }
    }

    public IViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic, null);
        return new VHolder(view);
    }

    public void bindHolder(IViewHolder holder, int position) {
        if(null == holder) return;
        VHolder vHolder = (VHolder) holder;
        // Each data element must be a String; any other type fails this cast.
        final String target = (String) data.get(position);
        GlideUtils.lImg(context, target, vHolder._Pic);

        // The lambda captures the position and URL at bind time, so the click reports the values
        // of the last bind for this row.
        vHolder.itemView.setOnClickListener(view -> dispatchItemClick(position, target, view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * Its _Pic field is filled by ButterKnife.bind in the constructor, before bindHolder reads it.
     */
    static class VHolder extends IViewHolder {

        @BindView(R.id.pic)
        ImageView _Pic;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
