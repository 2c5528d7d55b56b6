/*
 * Shows albums as items with a cover image, a name and an item count. onBindViewHolder loads
 * goods_image through Glide with placeholder and error drawables. It then sets the name and shows
 * the count only when it is not "1". It attaches a tap listener that passes the bind-time position
 * and Album to the base adapter's listener. The context comes from the constructor and is used for
 * inflation and Glide.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Album;
import com.torverio.refresh.BaseItemAdapter;

public class AlbumAdapter extends BaseItemAdapter<Album, IViewHolder> {

    static class VHolder extends IViewHolder{

        VHolder(View itemView) {
            super(itemView);
            try {
                // A binding failure is printed and swallowed, so construction always finishes.
                ButterKnife.bind(this,itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.tv_count)
        TextView _TvCount;
        @BindView(R.id.tv)
        TextView _Tv;

    }
    public AlbumAdapter(Context context){
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item is not attached during creation.
        View v = LayoutInflater.from(context).inflate(R.layout.item_album,null);
        return new VHolder(v);
    }

    /**
     * Forwards to the registered item listener; a tap with no listener does nothing.
     */
    final void dispatchItemClick(int position, Album album, View v) {
        if (mOnItemClickListener!=null)mOnItemClickListener.onItemClick(position,album,v);
    }


    @Override
    public void onBindViewHolder(IViewHolder viewHolder, final int position) {
        if (viewHolder!=null){
            final VHolder holder = (VHolder) viewHolder;
            Album album = data.get(position);
            // The image is loaded straight into holder._Img, so a rebind replaces the earlier request.
            // DiskCacheStrategy.ALL keeps it in the disk cache.
            Glide.with(context).load(album.goods_image).placeholder(R.drawable.ic_placeholder).error(R.drawable.img_no_pic).crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder._Img);
            holder._Tv.setText(album.goods_name);
            // album.count must be non-null. Count "1" makes the label INVISIBLE, which keeps its
            // space in the layout; count "3" shows "3".
            if (album.count.equals("1")){
                holder._TvCount.setVisibility(View.INVISIBLE);
            }else{
                holder._TvCount.setVisibility(View.VISIBLE);
            }
            // The text is set in both cases, so the label is already correct if a later bind makes
            // it visible.
            holder._TvCount.setText(album.count);
            // A new listener replaces the previous one on each bind. It captures this bind's
            // position and Album, so a tap reports the row as it was when it was last bound.
            holder.itemView.setOnClickListener(v -> dispatchItemClick(position,album,v));
        }

    }
}
