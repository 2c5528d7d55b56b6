/*
 * Lists Circle entries as rows, each with a centre-cropped image, a name and a per-circle
 * background colour. RecyclerView's create and bind calls forward to onCreateItemHolder and
 * onBindItemHolder. Each holder records its inflated background when it is built, and binding
 * either replaces that background with the circle's colour or puts the recorded drawable back. The
 * click listener set during binding reports through notifyItemClick, which calls
 * mOnItemClickListener only when it is set.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.bumptech.glide.Glide;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.torverio.refresh.BaseItemAdapter;

public class FollowedCircleAdapter extends BaseItemAdapter {

    public FollowedCircleAdapter(Context context) {
        super(context);
    }
    final void notifyItemClick(int position, Circle data, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, data, view);
        }
    }

    public IViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_followed_circle, null);
        return new VHolder(itemView);
    }

    public void onBindItemHolder(IViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        Circle item = (Circle) data.get(position);
        // Glide crops the image to fill the view, fades it in, and caches both the source and the
        // transformed image on disk.
        Glide.with(context).load(item.circle_img).centerCrop().crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into((vHolder)._Img);
        vHolder._TvTitle.setText(item.circle_name);

        // A null or empty colour restores the background the row was inflated with.
        if(!TextUtils.isEmpty(item.circle_bgcolor)){
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" paints
            // the row red; text it cannot parse raises IllegalArgumentException.
            vHolder.itemView.setBackgroundDrawable(new ColorDrawable(Color.parseColor(item.circle_bgcolor)));
        } else {
            vHolder.itemView.setBackgroundDrawable(vHolder.defaultBackground);
        }
        vHolder.itemView.setOnClickListener(FollowedCircleClickListener.create(this,position,item));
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
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.tv_title)
        TextView _TvTitle;
        @BindView(R.id.item_view)
        RelativeLayout _ItemView;
        /**
         * This is captured once in the constructor, before any colour is applied, so it holds the
         * layout's own background for recycled rows to return to.
         */
        final Drawable defaultBackground;
        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = itemView.getBackground();
        }

    }

}
