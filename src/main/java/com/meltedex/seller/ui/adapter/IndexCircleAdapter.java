/*
 * Lists IndexCircle entries as a background image with an English title above the circle name.
 * createHolder inflates a row and binds its three views; bindHolder loads the image, sets both
 * titles and attaches a click listener. A click reaches mOnItemClickListener only when it has been
 * set and is dropped otherwise.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.IndexCircle;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;

public class IndexCircleAdapter extends BaseItemAdapter {


    public IndexCircleAdapter(Context context) {
        super(context);
    }

    final void handleItemClick(int position, IndexCircle circle, View view) {
        if (null != mOnItemClickListener){
            mOnItemClickListener.onItemClick(position, circle, view);
        }
    }

    public com.aspsine.irecyclerview.IViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_index_circle, null);
        return new VHolder(itemView);
    }

    public void bindHolder(com.aspsine.irecyclerview.IViewHolder baseHolder, int position) {
        if (null != baseHolder) {
            VHolder holder = (VHolder) baseHolder;
            // The item is cast from the shared data list, so each entry must be an IndexCircle or
            // this throws ClassCastException.
            IndexCircle circle = (IndexCircle) data.get(position);
            GlideUtils.lImg(context, circle.circle_bgimgnew, holder.img);
            holder.tvTitle1.setText(circle.circle_englishtitle);
            holder.tvTitle2.setText(circle.circle_name);
            // Replaced on every bind, so the position and IndexCircle captured here are those of
            // the holder's latest bind.
            holder.itemView.setOnClickListener(v -> handleItemClick(position, circle, v));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((com.aspsine.irecyclerview.IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title_1)
        TextView  tvTitle1;
        @BindView(R.id.tv_title_2)
        TextView  tvTitle2;

        VHolder(View itemView) {
            super(itemView);
            // Fills img, tvTitle1 and tvTitle2 by id before any bindHolder call reads them.
            ButterKnife.bind(this, itemView);
        }

    }
}
