/*
 * Shows a list of circle pictures, where each data element is an image string passed to
 * GlideUtils.lImg. Rows are inflated from item_circle_pic. A tap passes the row's position, that
 * string and the tapped view to the inherited item click listener. RecyclerView's create and bind
 * callbacks forward to createItemHolder and bindHolder.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltedex.seller.R;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;

public class CirclePicAdapter extends BaseItemAdapter {

    public CirclePicAdapter(Context context) {
        super(context);
    }

    public com.aspsine.irecyclerview.IViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_pic, null);
        return new VHolder(view);
    }

    public void bindHolder(com.aspsine.irecyclerview.IViewHolder _holder, int position) {
        if (_holder == null) {
            return;
        }
        VHolder holder = (VHolder) _holder;

        // Each element of data must be a String; any other type makes this cast throw
        // ClassCastException.
        final String img = (String) data.get(position);

        GlideUtils.lImg(context, img, holder._Img);

        // The lambda keeps this bind call's position and string. Binding a reused row again
        // replaces the listener.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, img, v));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((com.aspsine.irecyclerview.IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * When no listener is registered, the click is dropped.
     */
    final void dispatchItemClick(int position, String t, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, t, v);
        }
    }

    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.img)
        ImageView _Img;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
