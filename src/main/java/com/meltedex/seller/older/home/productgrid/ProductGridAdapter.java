/*
 * Supplies a grid with one cell per URL in the list passed in. Each cell loads its image through
 * GlideUtils.lImgRound and hides its lock overlay when showLock is false. The list is kept by
 * reference, so the count and items follow whatever the caller's list holds when the grid draws.
 */
package com.meltedex.seller.older.home.productgrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meltedex.seller.R;
import com.torverio.utils.glide.GlideUtils;

import java.util.ArrayList;

/**
 * 商品GridView数据适配器
 */
public class ProductGridAdapter extends BaseAdapter {

    Context context = null;
    private LayoutInflater inflater = null;
    /**
     * These two fields are overwritten on every getView call, so they only refer to the views of
     * the most recently built cell.
     */
    private ImageView imageView;
    private RelativeLayout lockLayout;
    /**
     * The size of this list sets getCount, and getItem indexes it by position.
     */
    private ArrayList<String> imageUrls;
    private boolean showLock;

    public ProductGridAdapter(Context context, ArrayList<String> imageUrls, boolean showLock) {

        this.inflater = LayoutInflater.from(context);

        this.context = context;
        this.imageUrls = imageUrls;
        this.showLock = showLock;
    }

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return this.imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not tied to the URL content.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new cell is inflated on each call and convertView is never reused, so every cell
        // starts with the lock overlay at its layout's default visibility.
        convertView = inflater.inflate(
                R.layout.home_productdetail_gridview, null);

        imageView = (ImageView) convertView
                .findViewById(R.id.home_productdetail_gridview_img);

        lockLayout = (RelativeLayout) convertView
                .findViewById(R.id.home_productdetail_gridview_lock);

        // Nothing is set when showLock is true, so the overlay shows only if the layout makes it
        // visible by default.
        if (!this.showLock) {
            lockLayout.setVisibility(View.GONE);
        }

        GlideUtils.lImgRound(context, (String) getItem(position), imageView);


        return convertView;
    }

}
