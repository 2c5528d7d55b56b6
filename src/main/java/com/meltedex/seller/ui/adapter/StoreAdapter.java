/*
 * Shows a list of stores, each with its name, goods count, recommend and friend badges, distance
 * and up to two goods previews, plus a "more" row that reveals the rest. onCreateViewHolder
 * inflates item_store into a VHolder whose root click goes to the item listener. onBindViewHolder
 * fills that holder from the Store at its position in the shared data list. A tap on the top area
 * opens the store detail screen with the store id, and a tap on the more button appends the
 * remaining goods to the same holder's container.
 */
package com.meltedex.seller.ui.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltedex.seller.R;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.meltedex.seller.ui.mvp.model.Store;
import com.meltedex.seller.ui.widget.GoodsView;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.LineView;

public class StoreAdapter extends BaseItemAdapter {

    protected StoreAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindStore((com.aspsine.irecyclerview.IViewHolder) viewHolder, position);
    }

    public com.aspsine.irecyclerview.IViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout attributes on the XML root are not applied
        // against the RecyclerView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_store, null);
        VHolder holder = new VHolder(rootView);
        // The listener reads the position at click time, so it stays correct after items move
        // without a rebind.
        rootView.setOnClickListener(v -> dispatchItemClick(holder, v));
        return holder;
    }


    public void bindStore(com.aspsine.irecyclerview.IViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        VHolder holder = (VHolder) viewHolder;
        // The raw data list is cast element by element to Store; any other element type throws
        // ClassCastException here.
        Store store = (Store) data.get(position);
        if (store == null) {
            return;
        }
        holder._StoreListLineName.setText(store.store_name);
        holder._StoreListLineNum.setText("(共" + store.total + "件商品)");
        // Holders are reused, so the previews added for an earlier store are removed before this
        // store's goods are added.
        holder._LayContainer.removeAllViews();
        if (store.is_recommend.equals("1")) {
            holder._StoreListLineVip.setVisibility(View.VISIBLE);
        } else {
            holder._StoreListLineVip.setVisibility(View.GONE);
        }
        if (store.is_friend.equals("1")) {
            holder._StoreListLineFriend.setVisibility(View.VISIBLE);
        } else {
            holder._StoreListLineFriend.setVisibility(View.GONE);
        }

        // Setting "" for a null or empty distance clears text left over from the store previously
        // bound to this holder.
        if (!TextUtils.isEmpty(store.distance)) {
            holder._StoreListLineDistance.setText(store.distance);
        } else {
            holder._StoreListLineDistance.setText("");
        }
        if (store.goods_list != null) {
            // With more than two goods, only the first two are shown and the more row appears. For
            // example, five goods give four children here: a divider before each of the two
            // GoodsViews. A tap on the more button then adds the other three goods with their
            // dividers, ending at ten children.
            if (store.goods_list.size() > 2) {
                holder.lay_more.setVisibility(View.VISIBLE);
                for (int j = 0; j < 2; j++) {
                    Goods goods = store.goods_list.get(j);
                    GoodsView view = new GoodsView(context);
                    holder._LayContainer.addView(new LineView(context));
                    holder._LayContainer.addView(view);
                    view.setGoods(goods);
                }
                holder._BtnMore.setOnClickListener(v -> addGoodsPreviews(holder, store, v));
            } else {
                holder.lay_more.setVisibility(View.GONE);
                // Two or fewer goods are all shown and the more row is hidden; an empty list
                // leaves the container empty.
                for (int j = 0; j < store.goods_list.size(); j++) {
                    Goods goods = store.goods_list.get(j);
                    GoodsView view = new GoodsView(context);
                    holder._LayContainer.addView(new LineView(context));
                    holder._LayContainer.addView(view);

                    view.setGoods(goods);
                }
            }
        } else {
            // Without a goods list, the container stays empty after the removeAllViews above.
            holder.lay_more.setVisibility(View.GONE);
        }

        // Only the top area opens the detail screen. The rest of the row goes through
        // dispatchItemClick, which createItemHolder wires up.
        holder.lay_top.setOnClickListener(v -> openStoreDetail(store, v));
    }

    // Hides the "more" row and appends the goods after the first two.
    final void addGoodsPreviews(VHolder holder, Store store, View view) {

        holder.lay_more.setVisibility(View.GONE);
        // Starts at index 2 because bindStore already added goods 0 and 1. This method is wired
        // only when the list has more than two items.
        for (int j = 2; j < store.goods_list.size(); j++) {
            Goods goods = store.goods_list.get(j);
            GoodsView goodsView = new GoodsView(context);
            holder._LayContainer.addView(new LineView(context));
            holder._LayContainer.addView(goodsView);
            goodsView.setGoods(goods);
        }
    }

    void openStoreDetail(Store store, View itemView) {
        Bundle bundle = new Bundle();
        // The store id travels under the key "id" in the bundle passed to UiSwitch.bundle.
        bundle.putString("id", store.store_id);
        UiSwitch.bundle(context, StoreDetailActivity.class, bundle);
    }

    void dispatchItemClick(VHolder holder, View itemView) {
        final int position = holder.getIAdapterPosition();
        Store store = (Store) data.get(position);
        // The click is dropped when no listener is set.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, store, itemView);
        }
    }

    /**
     * View holder whose fields ButterKnife fills in its constructor, using the ids in item_store.
     */
    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {

        @BindView(R.id.btn_more)
        TextView _BtnMore;
        @BindView(R.id.store_list_line_vip)
        ImageView _StoreListLineVip;
        @BindView(R.id.store_list_line_friend)
        ImageView _StoreListLineFriend;
        @BindView(R.id.store_list_line_name)
        TextView _StoreListLineName;
        @BindView(R.id.store_list_line_num)
        TextView _StoreListLineNum;
        @BindView(R.id.store_list_line_distance)
        TextView _StoreListLineDistance;
        @BindView(R.id.lay_more)
        LinearLayout lay_more;
        @BindView(R.id.lay_container)
        LinearLayout _LayContainer;
        @BindView(R.id.lay_top)
        RelativeLayout lay_top;

        VHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

}
