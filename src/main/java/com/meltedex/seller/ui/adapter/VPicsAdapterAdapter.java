/*
 * Shows a vertical list of images from a list of URL strings, each stretched to the screen width
 * with a height that keeps the picture's proportions. Each bind cancels the holder's earlier Glide
 * request and starts a bitmap load for the URL. When the bitmap arrives, the callback sizes and
 * fills the row's image view. Tapping a row passes its position and URL to the item click
 * listener.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.meltedex.seller.R;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.UiUtils;

import java.util.ArrayList;

public class VPicsAdapterAdapter extends BaseItemAdapter<String, RecyclerView.ViewHolder> {

    public VPicsAdapterAdapter(Context context, ArrayList<String> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPic((com.aspsine.irecyclerview.IViewHolder) viewHolder, position);
    }

    public com.aspsine.irecyclerview.IViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_item_v_pics, null);
        return new VHolder(rootView);
    }

    public void bindPic(com.aspsine.irecyclerview.IViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }
        final VHolder holder = (VHolder) viewHolder;
        final String url = data.get(position);


        // A recycled holder may still have a load for its previous URL in flight. Clearing it
        // stops that bitmap from landing in this row after the new one.
        if (holder.target != null) {
            Glide.clear(holder.target);
        }
        // The target is kept on the holder so that the next bind of this holder can clear it.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        holder.target = Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .fitCenter()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    // Scales the image to the screen width, keeping its aspect ratio.
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        float width = resource.getWidth() * 1f;
                        float height = resource.getHeight() * 1f;
                        int sWidth = UiUtils.getScreenWidthPixels(context);
                        // For example, an 800 by 600 bitmap on a 1080-pixel-wide screen gives 600
                        // / 800 × 1080 = 810 pixels; the int cast drops any fraction.
                        int sHeight = (int) (height / width * sWidth);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, sHeight);
                        holder._Img.setLayoutParams(params);
                        holder._Img.setImageBitmap(resource);
                    }
                });

        // The position is the one this row had at bind time.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, url, v));

    }

    final void dispatchItemClick(int position, String str, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, str, v);
        }
    }

    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {

        @BindView(R.id.img)
        ImageView _Img;

        /**
         * The load started by the last bind of this holder, or null before the first bind.
         */
        com.bumptech.glide.request.target.SimpleTarget<Bitmap> target;

        VHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

}
