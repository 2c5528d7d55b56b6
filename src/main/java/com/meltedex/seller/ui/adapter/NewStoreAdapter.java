/*
 * Binds a list of stores to rows. Each row shows the name, the goods and visit counts, a brief,
 * recommend and friend badges, the distance, a goods list view and a names view. createHolder
 * attaches a click to the row view that reports the holder's current position and store to the
 * item listener. bindHolder then sets a click on holder.itemView that opens StoreDetailActivity
 * with the store id. So which click runs depends on the row view's last listener.
 */
package com.meltedex.seller.ui.adapter;

import android.os.Bundle;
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

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.R;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.mvp.model.NewStore;
import com.meltedex.seller.ui.widget.StoreGoodsView;
import com.meltedex.seller.ui.widget.StoreScsView;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.UiSwitch;

public class NewStoreAdapter extends BaseItemAdapter<NewStore, NewStoreAdapter.VHolder> {
    protected NewStoreAdapter() {
        super(null);
    }

    /**
     * The row is found through holder.getIAdapterPosition() when the click happens, not from a position captured at
     * bind time.
     */
    void dispatchItemClick(VHolder holder, View view) {
        int position = holder.getIAdapterPosition();
        NewStore newStore = data.get(position);
        // The store is read before the listener check, so the position has to be a valid index
        // even when no listener is registered.
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(position, newStore, view);
    }


    @Override
    public VHolder createHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, the layout parameters on the item layout's root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_new, null);
        VHolder holder = new VHolder(view);
        // The listener holds the holder rather than a position, so it stays correct while the
        // holder is rebound to other rows.
        view.setOnClickListener((v) -> {
            dispatchItemClick(holder, v);

        });
        return holder;
    }

    void openStoreDetail(NewStore store, View view) {
        Bundle bundle = new Bundle();
        // StoreDetailActivity receives the store's id under the key "id".
        bundle.putString("id", store.store_id);
        UiSwitch.bundle(context, StoreDetailActivity.class, bundle);
    }

    @Override
    public void bindHolder(VHolder holder, int position) {
        if (holder != null) {
            NewStore newStore = data.get(position);

            if (newStore != null) {
                holder._StoreListLineName.setText(newStore.store_name);
                // A total of 12 gives "(共12件商品)".
                holder._StoreListLineNum.setText("(共" + newStore.total + "件商品)");
                // A total of 12 and a store_visit of 300 give "商品 12  浏览 300", with two spaces
                // before the second label.
                holder._TvInfo.setText("商品 " + newStore.total + "  浏览 " + newStore.store_visit);
                holder._TvBrief.setText(newStore.store_brief);
                // Only the exact string "1" shows the badge. "0", "true" or an empty string hide
                // it.
                if (newStore.is_recommend.equals("1")) {
                    holder._StoreListLineVip.setVisibility(View.VISIBLE);
                } else {
                    holder._StoreListLineVip.setVisibility(View.GONE);
                }
                if (newStore.is_friend.equals("1")) {
                    holder._StoreListLineFriend.setVisibility(View.VISIBLE);
                } else {
                    holder._StoreListLineFriend.setVisibility(View.GONE);
                }

                // When the distance is null or empty, the text is cleared, so a recycled row does
                // not keep the distance of the store it showed before.
                if (!TextUtils.isEmpty(newStore.distance))
                    holder._StoreListLineDistance.setText(newStore.distance);
                else holder._StoreListLineDistance.setText("");


                // Both custom views get new data on every bind, so a recycled row shows this
                // store's goods and names.
                holder._LayContainer.setGoodsList(newStore.goods_list);
                holder._LaySc.setData(newStore.sc_name);

                // A view keeps only one click listener, so this replaces any listener set earlier
                // on itemView.
                holder.itemView.setOnClickListener((view) -> {
                    openStoreDetail(newStore, view);
                });

            }
        }
    }

    static class VHolder extends IViewHolder {
        @BindView(R.id.tv_enter)
        TextView _TvEnter;
        @BindView(R.id.store_list_line_name)
        TextView _StoreListLineName;
        @BindView(R.id.store_list_line_vip)
        ImageView _StoreListLineVip;
        @BindView(R.id.store_list_line_friend)
        ImageView _StoreListLineFriend;
        @BindView(R.id.store_list_line_num)
        TextView _StoreListLineNum;
        @BindView(R.id.store_list_line_distance)
        TextView _StoreListLineDistance;
        @BindView(R.id.lay_right)
        LinearLayout _LayRight;
        @BindView(R.id.lay_top)
        RelativeLayout _LayTop;
        @BindView(R.id.tv_brief)
        TextView _TvBrief;

        @BindView(R.id.lay_container)
        StoreGoodsView _LayContainer;

        @BindView(R.id.btn_more)
        TextView _BtnMore;
        @BindView(R.id.lay_more)
        LinearLayout _LayMore;

        @BindView(R.id.lay_sc)
        StoreScsView _LaySc;

        @BindView(R.id.tv_info)
        TextView _TvInfo;
        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
