/*
 * Lists Goods items in which the first row gets a full-width image of a fixed height and every
 * other row keeps the image size from its layout. createHolder inflates a row, binds its views and
 * sets one click listener that looks up the holder's position only when clicked; bindHolder fills
 * the image, title and special badge for each position. Each VHolder keeps its image's inflated
 * layout params so that a recycled holder can drop the first-row size.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;

/**
 * Adapter for a list of Goods. A click reports the item found at the index holder.getIAdapterPosition() gives at the
 * moment of the click.
 */
public class GoodsNewAdapter extends BaseItemAdapter {

    private int itemWidth;
    private int itemHeight;

    public GoodsNewAdapter(Context context) {
        super(context);
        // Half the screen width less a 3dp gap, rounded down: on a 1080 px screen where dp2Px
        // gives 9 for 3dp, itemWidth is (1080 - 9) / 2 = 535.
        itemWidth = (UiUtils.getScreenWidthPixels(getContext()) - UiUtils.dp2Px(getContext(),3))/2;
        itemHeight = UiUtils.dp2Px(getContext(),245);

    }

    void handleItemClick(VHolder holder,View itemView){
        // Read when the click happens, not when the row is bound, so the lookup follows the row's
        // current place; a negative value returns before data.get could throw on it.
        int position = holder.getIAdapterPosition();
        if (position < 0)
            return;
        Goods goods = (Goods) data.get(position);
        if (null != mOnItemClickListener)
            mOnItemClickListener.onItemClick(position,goods,itemView);
    }

    public com.aspsine.irecyclerview.IViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_goods,null);
        VHolder holder = new VHolder(view);
        view.setOnClickListener(v -> handleItemClick(holder, v));
        return holder;
    }

    public void bindHolder(com.aspsine.irecyclerview.IViewHolder baseHolder, int position) {
        if (null != baseHolder) {
            VHolder holder = (VHolder) baseHolder;
            Goods goods = (Goods) data.get(position);
            // Only position 0 gets a new full-width, itemHeight-tall image. Other positions get
            // back the params their image was inflated with.
            if (position == 0){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight);
                holder._Img.setLayoutParams(params);
            } else if (holder._Img.getLayoutParams() != holder._ImgParams) {
                holder._Img.setLayoutParams(holder._ImgParams);
            }
            GlideUtils.lImg(context,goods.goods_image,holder._Img,R.drawable.ic_placeholder_big);
            holder._TvTitle.setText(goods.goods_name);
            // An is_special of "1" shows the badge; any other value hides it with GONE.
            holder._ImgSpecial.setVisibility(goods.is_special.equals("1") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((com.aspsine.irecyclerview.IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {

        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.img_special)
        ImageView _ImgSpecial;
        @BindView(R.id.tv_title)
        TextView  _TvTitle;
        ViewGroup.LayoutParams _ImgParams;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured once, right after binding and before bindHolder can replace the params for
            // position 0.
            _ImgParams = _Img.getLayoutParams();
        }
    }
}
