/*
 * Shows Raise items in a RecyclerView, each with an image, name and earnest text, and reports taps
 * to the item-click listener. onCreateViewHolder and onBindViewHolder delegate to inflateHolder
 * and bindHolder. inflateHolder inflates item_raise into a VHolder, whose constructor binds its
 * views through ButterKnife. bindHolder reads the Raise at the given position from data, fills the
 * views and attaches a click handler that calls dispatchItemClick.
 */
package com.meltedex.seller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.ui.mvp.model.Raise;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;

public class RaiseAdapter extends BaseItemAdapter {

    public RaiseAdapter(Context context) {
        super(context);
    }

    final void dispatchItemClick(int position, Raise item, View v) {
        // Clicks are dropped while no listener is set.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, item, v);
        }
    }

    public IViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_raise, null);

        return new VHolder(view);
    }

    public void bindHolder(IViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            // Assumes every element of data is a Raise; any other type throws ClassCastException.
            Raise item = (Raise) data.get(position);

            GlideUtils.lImg(getContext(), item.zc_image, vHolder.imgBg, R.drawable.ic_placeholder_big);
            vHolder.tvName.setText(item.zc_name);
            vHolder.tvPrice.setText(item.zc_earnest);

            // The lambda captures the position and item from this bind, so the click reports the
            // values as of the last rebind.
            vHolder.itemView.setOnClickListener(v -> dispatchItemClick(position, item, v));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    static class VHolder extends IViewHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_name)
        TextView tvPriceName;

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
