/*
 * Shows a list of Reply entries as comment rows, each with a circular avatar, the reply time, and
 * text made of the member name and a colon in one colour followed by the reply content in another.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to the item-holder
 * methods. onBindItemHolder reads the Reply at the position from the inherited data list and
 * attaches a click listener built from this adapter, the position and the item. notifyItemClick is
 * how that listener reports back; it passes the click on to mOnItemClickListener when one is set.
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
import com.meltedex.seller.ui.mvp.model.Reply;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.config.AppConfig;
import com.torverio.utils.androidspan.AndroidSpan;
import com.torverio.utils.glide.GlideUtils;

public class CommentAdapterAdapter extends BaseItemAdapter {

    public CommentAdapterAdapter(Context context) {
        super(context);
    }
    final void notifyItemClick(int position, Reply data, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, data, view);
        }
    }

    public IViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout parameters from the
        // RecyclerView without being added to it yet.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_item_comment, parent, false);
        return new VHolder(itemView);
    }

    public void onBindItemHolder(IViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        Reply item = (Reply) data.get(position);

        // Example: member_name "m1" and reply_content "ok" give the text "m1:ok", with "m1:" in
        // AppConfig.nameColor and "ok" in AppConfig.contentColor.
        AndroidSpan androidSpan = new AndroidSpan().drawForegroundColor(item.member_name + ":", AppConfig.nameColor)
                .drawForegroundColor(item.reply_content,AppConfig.contentColor);
        vHolder._TvContent.setText(androidSpan.getSpanText());
        GlideUtils.lImgCircle(getContext(), item.member_avatar, vHolder._ImgAvatar);
        vHolder._TvTime.setText(item.reply_addtime);
        // The listener captures the position and item at bind time, so it is replaced on every
        // bind to stay in step with what a recycled row now shows.
        vHolder.itemView.setOnClickListener(CommentReplyClickListener.create(this,position,item));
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
        @BindView(R.id.img_avatar)
        ImageView _ImgAvatar;
        @BindView(R.id.tv_content)
        TextView _TvContent;
        @BindView(R.id.tv_time)
        TextView _TvTime;
        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
