/*
 * Shows circles from the item_circle_home layout, each with an image, a name, a follower count and
 * a background colour. The RecyclerView callbacks forward to createItemHolder and bindHolder,
 * which treat each element of the inherited data list as a Circle. A tap on a row goes to the
 * inherited item click listener with its position and Circle.
 */
package com.meltedex.seller.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.torverio.refresh.BaseItemAdapter;

public class CircleHomeAdapter extends BaseItemAdapter {

    /**
     * The constructor is protected, so only subclasses or code in the same package can build this
     * adapter.
     */
    protected CircleHomeAdapter() {
        super(null);
    }

    public com.aspsine.irecyclerview.IViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_home, null);
        return new VHolder(view);
    }

    public void bindHolder(com.aspsine.irecyclerview.IViewHolder _holder, final int position) {
        if (_holder == null) {
            return;
        }
        VHolder holder = (VHolder) _holder;

        Circle circle = (Circle) data.get(position);
        Glide.with(context)
                .load(circle.circle_img)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(holder._Img);
        // parseColor throws IllegalArgumentException unless circle_bgcolor holds a colour string
        // such as "#33AAFF". The colour is set on _ItemView, not on the outer itemView.
        holder._ItemView.setBackgroundColor(Color.parseColor(circle.circle_bgcolor));
        holder._TvTitle.setText(circle.circle_name);
        // circle_mcount is joined to the fixed suffix by string concatenation; for example, a
        // count of 12 is shown as 12 followed by the suffix.
        holder._TvDesc.setText(circle.circle_mcount + "人已关注");

        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, circle, v));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((com.aspsine.irecyclerview.IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * When no listener is set, a tap does nothing.
     */
    final void dispatchItemClick(int position, Circle t, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, t, v);
        }
    }

    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.img)
        ImageView _Img;

        @BindView(R.id.tv_title)
        TextView _TvTitle;

        @BindView(R.id.tv_desc)
        TextView _TvDesc;

        @BindView(R.id.bottom_view)
        LinearLayout _BottomView;

        @BindView(R.id.item_view)
        RelativeLayout _ItemView;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
