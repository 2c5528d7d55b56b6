/*
 * Adapts a list of Goods to an Android grid. getCount gives the list size, getItem and getItemId
 * use the position directly, and getView reuses or inflates a cell, sets the goods name and then
 * loads its image through GlideUtils.
 */
package com.meltedex.seller.older.personcenter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.torverio.utils.glide.GlideUtils;

import java.util.ArrayList;

/**
 * 商品GridView数据适配器: one cell per goods, with its image and name. The grid's item click
 * position indexes the same list.
 */
public class ProductGridviewAdapter extends BaseAdapter {

    /**
     * Needed for the GlideUtils image call in getView.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is stored as given, with no copy made here.
     */
    private ArrayList<Goods> goodsList;

    public ProductGridviewAdapter(Context context, ArrayList<Goods> goodsList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid never asks getItem or getView for a
        // position.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions: after the first goods is removed, the goods that was at 3 gets id
        // 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; a new one is inflated against the parent's layout
        // params but not attached, since the grid adds it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.product_gridview_item, parent, false);
        }
        // Both views are looked up on every call, including recycled cells, because no holder
        // caches them.
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview);
        TextView nameView = (TextView) convertView.findViewById(R.id.textvew1);

        Goods goods = goodsList.get(position);
        nameView.setText(goods.goods_name);
        GlideUtils.lImg(context, goods.goods_image, imageView);
        return convertView;
    }
}
