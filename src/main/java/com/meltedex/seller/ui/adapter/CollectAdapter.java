/*
 * Lists saved favourites, one me_mycollection_list row per Collect showing its image and name, and
 * lets a row be opened or deleted. A row tap goes to the inherited item click listener. The delete
 * label opens a confirm dialog; on confirm, the row is removed and the OrderDetailPresenter is
 * asked to remove the favourite by its type and id.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Collect;
import com.meltedex.seller.ui.mvp.presenter.OrderDetailPresenter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.DialogHelper;

public class CollectAdapter extends BaseItemAdapter<Collect, RecyclerView.ViewHolder> {

    /**
     * Within this adapter the presenter is used only by confirmDelete, which casts it back to
     * OrderDetailPresenter.
     */
    public CollectAdapter(Context c, OrderDetailPresenter p) {
        super(c, p);
    }

    final void callItemClick(int position, Collect collect, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, collect, v);
        }
    }

    /**
     * Cancel does nothing; only confirm changes the list.
     */
    final void confirmDelete(final int position, final Collect collect, View v) {
        DialogHelper.showConfirmDialog(context, context.getString(R.string.is_to_del), new DialogHelper.DialogCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                // The row at the position captured at bind time is removed first, then the
                // favourite is removed through the presenter using the entry's fav_type and
                // fav_id.
                remove(position);
                ((OrderDetailPresenter) presenter).removeFavorite(collect.fav_type, collect.fav_id);
            }
        });
    }

    public IViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params on the layout's root element are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.me_mycollection_list, null);
        return new VHolder(v);
    }

    public void bindHolder(IViewHolder holder, int pos) {
        if (holder == null) return;
        VHolder h = (VHolder) holder;
        Collect collect = data.get(pos);

        GlideUtils.lImg(context, collect.target_image, h._MeMycollectionListImg);
        h._MeMycollectionListTitle.setText(collect.target_name);
        // Both listeners capture pos and collect at bind time, and each rebind replaces them.
        h._MeMycollectionListDelete.setOnClickListener(v -> confirmDelete(pos, collect, v));
        h.itemView.setOnClickListener(v -> callItemClick(pos, collect, v));
    }

    static class VHolder extends IViewHolder {

        @BindView(R.id.me_mycollection_list_img)
        ImageView _MeMycollectionListImg;
        @BindView(R.id.me_mycollection_list_title)
        TextView _MeMycollectionListTitle;
        @BindView(R.id.me_mycollection_list_delete)
        TextView _MeMycollectionListDelete;
        @BindView(R.id.store_list_store)
        RelativeLayout _StoreListStore;

        VHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
