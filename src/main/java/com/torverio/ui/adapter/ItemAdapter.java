/*
 * Binds KeyValue items into RecyclerView rows whose layout is chosen once per adapter by a view
 * type given at construction, with 1 as the default. inflateViewHolder inflates one of six
 * layouts. ItemViewHolder looks up the optional button, name and image views, and bindItem fills
 * whichever of them exist: the value goes in as text and the key goes to GlideUtils with the image
 * view. A row tap reaches the base class's item-click listener if one is set.
 */
package com.torverio.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.torverio.R;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.glide.GlideUtils;

public class ItemAdapter extends BaseItemAdapter {


    /**
     * Fixed for the adapter's lifetime; cases 1 to 6 in inflateViewHolder map it to a layout.
     */
    private int viewType = 1;

    public ItemAdapter(Context context) {
    
        super(context);
    }
    
    public ItemAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }
    
    /**
     * Does nothing when no listener is set; otherwise it passes the position, the item and the
     * tapped view.
     */
    final void dispatchItemClick(int position, KeyValue item, View view) {  if (this.mOnItemClickListener != null)  this.mOnItemClickListener.onItemClick(position, item, view) ; }

    // The layout is chosen by the adapter's view type, not by the item.
    public IViewHolder inflateViewHolder(ViewGroup parent, int itemViewType) {
        View itemView = null;
        switch (this.viewType) {
            default:
                break;
            case 1:
                // Inflated without a parent, so the layout_ attributes on the layout's root are
                // not applied.
                itemView = LayoutInflater.from(this.context).inflate(R.layout.item_key_value_withline, null);
                break;
            case 2:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.item_key_value, null);
                break;
            case 3:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.item_dialog_list_normal, null);
                break;
            case 4:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.product_gridviewitem, null);
                break;
            case 5:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.item_area_select, null);
                break;
            case 6:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.item_search_select, null);
                break;
        }
        return new ItemViewHolder(itemView);
    }

    public void bindItem(IViewHolder holder, final int position) {
        if (holder != null) {
            ItemViewHolder itemviewholder = (ItemViewHolder) holder;
            // Every entry in data is cast to KeyValue, and any other type throws
            // ClassCastException here.
            final KeyValue model = (KeyValue) this.data.get(position);
            // Area and search layouts show the value in the name view, the others in the button.
            if ((this.viewType == 5) || (this.viewType == 6)) {
                if (itemviewholder.nameView != null)
                    itemviewholder.nameView.setText(model.value);
            } else if (itemviewholder.button != null) {
                itemviewholder.button.setText(model.value);
            }
            // Only layouts containing an img view load an image, and the item's key is what
            // GlideUtils.lImg receives.
            if (itemviewholder.imageView != null)
                GlideUtils.lImg(this.context, model.key, itemviewholder.imageView);

            // The lambda captures the position from this bind, so a click reports the index the
            // row had when it was last bound.
            itemviewholder.itemView.setOnClickListener(v -> dispatchItemClick(position, model, v));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is handed on, but inflateViewHolder picks the layout from the
        // field instead.
        return this.inflateViewHolder(parent, viewType);
    }

    static class ItemViewHolder extends IViewHolder {
        @Nullable
        TextView button;
        @Nullable
        ImageView imageView;
        @Nullable
        TextView nameView;

        ItemViewHolder(View view) {
            super(view);
            this.button = (TextView) view.findViewById(R.id.btn);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.imageView = (ImageView) view.findViewById(R.id.img);
        }
    }
}
