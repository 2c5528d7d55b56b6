/*
 * Shows store category entries as an image with a name, and reports taps to the item click
 * listener with the entry and its position. setData swaps the list contents, and each bind picks
 * the image source from the entry's type.
 */
package com.meltedex.seller.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.NewStore;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;

import java.util.ArrayList;

public class StoreCatV3Adapter extends BaseItemAdapter<NewStore.ScNameEntity, RecyclerView.ViewHolder> {

    protected StoreCatV3Adapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindEntity((com.aspsine.irecyclerview.IViewHolder) viewHolder, position);
    }

    public com.aspsine.irecyclerview.IViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the XML root are not applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_store_cat_v3, null);
        return new VHolder(rootView);
    }

    @Override
    public void setData(ArrayList data) {
        // For example, passing five entries runs clear(), appends the five and announces positions
        // 0 to 4 as inserted.
        clear();
        this.data.addAll(data);
        notifyItemRangeInserted(0, data.size());
    }


    public void bindEntity(com.aspsine.irecyclerview.IViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }
        VHolder holder = (VHolder) viewHolder;
        final NewStore.ScNameEntity entity = data.get(position);

        // Type 0 loads the entry's remote store_img, and type 1 shows the fixed all-goods
        // drawable. Only these two types set the image and the name.
        if (entity.type == 0) {
            GlideUtils.lImg(getContext(), entity.store_img, holder.img);
            holder.tvName.setText(entity.store_class);
        } else if (entity.type == 1) {
            holder.img.setImageResource(R.drawable.ic_total_goods);
            holder.tvName.setText(entity.store_class);
        }

        // The position is captured at bind time, so the listener reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, entity, v));
    }


    final void dispatchItemClick(int position, NewStore.ScNameEntity str, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, str, v);
        }
    }

    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;

        VHolder(View rootView) {
            super(rootView);
            // A failed binding is only logged, which leaves img and tvName null for bindEntity.
            try {
                ButterKnife.bind(this, rootView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
