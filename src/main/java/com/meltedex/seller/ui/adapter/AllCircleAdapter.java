/*
 * Shows a list of circles. Each row is inflated from all_circle_list_item and shows the circle
 * image loaded through Glide, its name, a background colour and a join icon. RecyclerView's
 * onCreateViewHolder and onBindViewHolder forward to createItemHolder and bindHolder, which read
 * Circle objects from the inherited data list. A tap on the row goes to the inherited item click
 * listener. A tap on the icon either shows a toast or asks the presenter, which must be a
 * CircleListPresenter2, to add the circle.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.presenter.CircleListPresenter2;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.app.mvp.BasePresenter;

public class AllCircleAdapter extends BaseItemAdapter {

    public AllCircleAdapter(Context context, BasePresenter presenter) {
        super(context, presenter);
    }

    public com.aspsine.irecyclerview.IViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout's own layout_ attributes are not applied to the
        // inflated row.
        View view = LayoutInflater.from(context).inflate(R.layout.all_circle_list_item, null);
        return new VHolder(view);
    }

    public void bindHolder(com.aspsine.irecyclerview.IViewHolder _holder, final int position) {
        if (_holder == null) {
            return;
        }
        VHolder holder = (VHolder) _holder;

        final Circle circle = (Circle) data.get(position);
        Glide.with(context)
                .load(circle.circle_img)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(holder._Img);

        holder._TvTitle.setText(circle.circle_name);

        // apply must be non-null. Any value other than "0", for example "1", counts as already
        // joined and gets the focus icon and a click that only shows a toast.
        if (!circle.apply.equals("0")) {//已加圈
            holder._ImgApply.setImageResource(R.mipmap.icon_apply_focus);
            holder._ImgApply.setOnClickListener(v -> showAlreadyAdded(v));
        } else {
            holder._ImgApply.setImageResource(R.mipmap.icon_apply_normal);
            holder._ImgApply.setOnClickListener(v -> applyToCircle(circle, holder, v));
        }
        // parseColor throws IllegalArgumentException unless circle_bgcolor is a colour string such
        // as "#FF8800".
        holder.lay_img.setBackgroundColor(Color.parseColor(circle.circle_bgcolor));
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, circle, v));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((com.aspsine.irecyclerview.IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    void dispatchItemClick(int position, Circle circle, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, circle, v);
        }
    }

    final void showAlreadyAdded(final View v) {
        Toast.makeText(context, "您已添加过该圈子", Toast.LENGTH_SHORT).show();
    }

    /**
     * Relies on the presenter given to the constructor being a CircleListPresenter2; any other
     * presenter makes this cast throw ClassCastException.
     */
    void applyToCircle(final Circle circle, final VHolder holder, View toView) {
        ((CircleListPresenter2) super.presenter).addCircle(circle.circle_id, holder._ImgApply);
    }

    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.img)
        ImageView _Img;

        @BindView(R.id.tv_title)
        TextView _TvTitle;

        @BindView(R.id.img_apply)
        ImageView _ImgApply;

        @BindView(R.id.lay_img)
        LinearLayout lay_img;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
