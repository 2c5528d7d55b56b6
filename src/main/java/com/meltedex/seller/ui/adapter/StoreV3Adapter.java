/*
 * Shows a list of stores, each with a background image, a round avatar, a name, recommend and
 * friend badges, and a StoreCatView of its categories. Each bind loads the images through Glide
 * and passes the categories, total, name and id to the category view. It then sizes that view by
 * the category count. Tapping a row opens the store detail screen with the store id.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.meltedex.seller.R;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.mvp.model.NewStore;
import com.meltedex.seller.ui.widget.StoreCatView;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;

import java.util.ArrayList;

public class StoreV3Adapter extends BaseItemAdapter<NewStore, RecyclerView.ViewHolder> {

    /**
     * Shared by all rows and overwritten on every bind before use, so the starting 75 dp value is
     * never what bindStore applies.
     */
    private int itemHeight = UiUtils.dp2Px(getContext(), 75);

    public StoreV3Adapter(Context context) {
        super(context);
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
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_store_v3, null);
        return new VHolder(rootView);
    }


    public void bindStore(com.aspsine.irecyclerview.IViewHolder viewHolder, int position) {

        if (viewHolder == null)
            return;
        VHolder holder = (VHolder) viewHolder;
        final NewStore item = data.get(position);

        GlideUtils.lImg(getContext(), item.store_bgimg2, holder.img);
        // Loads the same background URL again, with ic_placeholder shown while loading and when
        // the load fails.
        Glide.with(context).load(item.store_bgimg2).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(holder.img);//加载图片
        GlideUtils.lImgRound(getContext(), item.store_avatar, holder.imgAvatar);
        holder.tvName.setText(item.store_name);

        // An absent category list is replaced by an empty one on the model itself, so setItems and
        // the size check below both get a list.
        if (item.sc_name == null)
            item.sc_name = new ArrayList<>();

        if (item.is_recommend.equals("1")) {
            holder.imgVip.setVisibility(View.VISIBLE);
        } else {
            holder.imgVip.setVisibility(View.GONE);
        }
        if (item.is_friend.equals("1")) {
            holder.imgFriend.setVisibility(View.VISIBLE);
        } else {
            holder.imgFriend.setVisibility(View.GONE);
        }

        holder.catView.setItems(item.sc_name,item.total, item.store_name, item.store_id);

        // Fewer than four categories give the category view 85 dp; four or more give 170 dp. For
        // example, three categories give 85 dp and six give 170 dp, each converted to pixels by
        // dp2Px.
        if (item.sc_name.size()<4){
            itemHeight = UiUtils.dp2Px(getContext(), 85);
        }else {
            itemHeight = UiUtils.dp2Px(getContext(), 170);
        }
        // Relies on the category view already having layout params from inflation. The width is
        // forced to fill the row.
        ViewGroup.LayoutParams params = holder.catView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = itemHeight;
        holder.catView.setLayoutParams(params);

        // The whole row opens the detail screen; no item click listener is dispatched from this
        // adapter.
        holder.itemView.setOnClickListener(v -> openStoreDetail(item, v));
    }


    void openStoreDetail(NewStore item, View itemView) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.store_id);
        UiSwitch.bundle(context, StoreDetailActivity.class, bundle);
    }


    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {

        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_vip)
        ImageView imgVip;
        @BindView(R.id.img_friend)
        ImageView imgFriend;
        @BindView(R.id.cat_view)
        StoreCatView catView;

        VHolder(View rootView) {
            super(rootView);
            // If binding throws, the error is only logged and the fields stay null.
            try {
                ButterKnife.bind(this, rootView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
