/*
 * Renders Circle items, each with a circular image, a name and a background color from the item's
 * data. createHolder only inflates and binds the views; bindHolder fills them and sets a click
 * listener that passes the bound position and Circle to mOnItemClickListener when one is set.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;

public class HorizontalCircleItemAdapter extends BaseItemAdapter {


    public HorizontalCircleItemAdapter(Context context) {
        super(context);
    }

    final void handleItemClick(int position, Circle circle, View view) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(position, circle, view);
        }
    }

    public com.aspsine.irecyclerview.IViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_item_circle_horizontal, null);
        return new VHolder(itemView);
    }

    public void bindHolder(com.aspsine.irecyclerview.IViewHolder baseHolder, int position) {
        if (null != baseHolder) {
            VHolder holder = (VHolder) baseHolder;
            Circle circle = (Circle) data.get(position);
            GlideUtils.lImgCircle(context, circle.circle_img, holder._Img);
            holder._TvTitle.setText(circle.circle_name);

            // The image's background must be a GradientDrawable or the cast throws
            // ClassCastException, and Color.parseColor throws IllegalArgumentException when
            // circle_bgcolor is not a color string such as "#RRGGBB".
            GradientDrawable gradientDrawable = (GradientDrawable) holder._Img.getBackground();
            gradientDrawable.setColor(Color.parseColor(circle.circle_bgcolor));
            // A new listener replaces the old one on every bind, so a recycled holder reports the
            // position and Circle of its latest bind.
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
        ImageView _Img;
        @BindView(R.id.tv_title)
        TextView _TvTitle;

        VHolder(View itemView) {
            super(itemView);
            // Assigns _Img and _TvTitle from the inflated row by id.
            ButterKnife.bind(this, itemView);
        }

    }
}
