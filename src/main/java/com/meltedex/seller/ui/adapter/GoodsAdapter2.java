/*
 * Recycler adapter that shows Goods rows. onCreateViewHolder and onBindViewHolder delegate to
 * buildViewHolder and bindItem, which fill each row's GoodsView from the data list. bindItem also
 * attaches a listener that routes clicks through notifyItemClick to the registered item-click
 * listener.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.meltedex.seller.ui.widget.GoodsView;
import com.torverio.refresh.BaseItemAdapter;

public class GoodsAdapter2 extends BaseItemAdapter {

    public GoodsAdapter2(Context context) {
        super(context);
    }

    /**
     * Notify item click.
     *
     * @param position the position of the item view.
     * @param data     the data of the item.
     * @param view     the view of the item.
     */
    final void notifyItemClick(int position, Goods data, View view) {
        // Clicks are dropped when no item-click listener has been registered.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, data, view);
        }
    }

    public IViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is later cast to GoodsView, so the item_search layout must have a
        // GoodsView as its root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search, null);
        return new GoodsViewHolder(view);
    }

    public void bindItem(IViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        GoodsViewHolder vHolder = (GoodsViewHolder) holder;
        GoodsView goodsView = (GoodsView) vHolder.itemView;

        final Goods goods = (Goods) data.get(position);

        goodsView.setGoods(goods);

        // A new listener is made on each bind with that bind's position and goods, and it replaces
        // any earlier listener on the recycled view.
        vHolder.itemView.setOnClickListener(GoodsClickListener.create(this, position, goods));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    static class GoodsViewHolder extends IViewHolder {

        GoodsViewHolder(View itemView) {
            super(itemView);
            // A binding failure is printed and swallowed, so the holder is still created.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
