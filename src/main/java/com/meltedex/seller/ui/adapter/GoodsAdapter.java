/*
 * Lists Goods entries as rows showing an image, the goods name and its click count. One click
 * listener is attached to each row when its holder is created. That listener calls handleItemClick
 * with the holder, which looks up the current position and item at the moment of the click.
 * RecyclerView's create and bind calls forward to onCreateItemHolder and onBindItemHolder, and
 * binding only fills in the image and the two texts.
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

import com.aspsine.irecyclerview.IViewHolder;
import com.bumptech.glide.Glide;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.torverio.refresh.BaseItemAdapter;

public class GoodsAdapter extends BaseItemAdapter {

    protected GoodsAdapter() {
        super(null);
    }

    // The position is read from the holder when the click happens.
    void handleItemClick(VHolder holder, View view) {
        // A holder with no adapter position, such as one whose row is being removed, is ignored,
        // so data.get is never reached with RecyclerView.NO_POSITION, which is -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        int position = holder.getIAdapterPosition();
        Goods entity = (Goods) data.get(position);
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(position, entity, view);
    }

    public IViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {

        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_goods, null);
        final VHolder holder = new VHolder(itemView);

        // Because the listener is attached here, once per holder, binding does not need to replace
        // it when the row is recycled.
        itemView.setOnClickListener(GoodsHolderClickListener.create(this,holder));

        return holder;
    }

    public void onBindItemHolder(IViewHolder holder, int position) {

        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        Goods item = (Goods) data.get(position);
        Glide.with(context).load(item.goods_image).centerCrop().crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into((vHolder)._Img);
        vHolder._TvTitle.setText(item.goods_name);
        vHolder._TvPageView.setText(item.goods_click);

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
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.img_special)
        ImageView _ImgSpecial;
        @BindView(R.id.tv_title)
        TextView _TvTitle;
        @BindView(R.id.tv_page_view)
        TextView _TvPageView;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
