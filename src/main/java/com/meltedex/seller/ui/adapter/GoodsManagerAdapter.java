/*
 * Lists Goods entries as grid cells with an image, the goods name and the tv_bg view, which is
 * shown or hidden according to the item's goods_state. RecyclerView's create and bind calls
 * forward to onCreateItemHolder and onBindItemHolder. Binding reads the Goods at the position from
 * the inherited data list, loads goods_image through GlideUtils, and sets a click listener tied to
 * that position and item. That listener reports through notifyItemClick, which does nothing when
 * mOnItemClickListener is unset.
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

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;

public class GoodsManagerAdapter extends BaseItemAdapter {

    public GoodsManagerAdapter(Context context) {
        super(context);
    }
    final void notifyItemClick(int position, Goods data, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, data, view);
        }
    }
    public IViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_goods_manager, null);
        return new VHolder(itemView);
    }
    public void onBindItemHolder(IViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        Goods item = (Goods) data.get(position);
        GlideUtils.lImg(context, item.goods_image, vHolder._ProductGridviewItemImg);
        vHolder._ProductGridviewItemText.setText(item.goods_name);
        // Only a goods_state of exactly "0" shows tv_bg; any other value, such as "1", hides it
        // with GONE so that it takes no space. goods_state must be non-null here because equals is
        // called on it.
        vHolder._TvBg.setVisibility(item.goods_state.equals("0") ? View.VISIBLE : View.GONE);
        // The listener holds this bind's position and item, so it is replaced each time the cell
        // is rebound.
        vHolder.itemView.setOnClickListener(GoodsManagerClickListener.create(this,position,item));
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
        @BindView(R.id.product_gridview_item_img)
        ImageView _ProductGridviewItemImg;
        @BindView(R.id.product_gridview_item_text)
        TextView _ProductGridviewItemText;
        @BindView(R.id.tv_bg)
        TextView _TvBg;
        VHolder(View itemView) {
            super(itemView);
            // A binding exception is printed and rethrown, so no holder is built with unbound
            // views.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

    }

}
