/*
 * Lists Circle entries, each row with a nested picture grid, a cover image, a title and an apply
 * button. Each holder owns one CirclePicAdapter created with the row. bindHolder resizes or hides
 * the grid by picture count, swaps the pictures, and sets fresh listeners for the current circle.
 * A picture click opens ImagePagerActivity with all of the circle's picture URLs and the clicked
 * index. The apply button calls addCircle on the presenter passed to the constructor, and a
 * whole-row click goes to the item listener.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bumptech.glide.Glide;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.presenter.CirclePresenter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.activity.ImagePagerActivity;
import com.torverio.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseItemAdapter<Circle, RecyclerView.ViewHolder> {

    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.rv_pics)
        IRecyclerView _RvPics;
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.lay_img)
        LinearLayout _LayImg;
        @BindView(R.id.tv_title)
        TextView _TvTitle;
        @BindView(R.id.img_apply)
        TextView _ImgApply;

        /**
         * One picture adapter per holder, created once and reused. bindHolder only replaces its
         * data and click listener.
         */
        private CirclePicAdapter picAdapter;

        VHolder(View itemView) {
            super(itemView);
            // Binding must happen before setIAdapter, because _RvPics is null until ButterKnife
            // fills it.
            ButterKnife.bind(this, itemView);
            picAdapter = new CirclePicAdapter(itemView.getContext());
            _RvPics.setIAdapter(picAdapter);
        }
    }

    public RecommendAdapter(Context context, BasePresenter presenter) {
        super(context, presenter);
    }

    public com.aspsine.irecyclerview.IViewHolder inflateHolder(ViewGroup parent, int viewType) {
        final View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_circle, parent, false);
        return new VHolder(itemView);
    }

    public void bindHolder(com.aspsine.irecyclerview.IViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder _holder = (VHolder) holder;

        Circle circle = data.get(position);
        // Example: 2 pictures set the height from 96 through UiUtils.dp2px and 5 pictures from
        // 192. An empty list hides the grid instead of resizing it.
        if (circle.theme_content.size() > 0) {
            ViewGroup.LayoutParams layoutParams = _holder._RvPics.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (circle.theme_content.size() <= 3) {
                layoutParams.height = UiUtils.dp2px(context, 96);
            } else {
                layoutParams.height = UiUtils.dp2px(context, 192);
            }
            _holder._RvPics.setLayoutParams(layoutParams);
            _holder._RvPics.setVisibility(View.VISIBLE);
        } else {
            _holder._RvPics.setVisibility(View.GONE);
        }
        // Data is set even when the list is empty, so a recycled holder does not keep the previous
        // circle's pictures.
        _holder.picAdapter.setData(circle.theme_content);
        // The listener ignores the clicked item and passes the index with the whole list, so the
        // pager opens at that picture.
        _holder.picAdapter.setmOnItemClickListener((index, item, view) -> openImagePager(index, circle.theme_content));
        // DiskCacheStrategy.ALL keeps both the source image and the transformed image in Glide's
        // disk cache.
        Glide.with(context).load(circle.circle_img).centerCrop().crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(_holder._Img);
        _holder._TvTitle.setText(circle.circle_name);

        // position is captured as the adapter position at bind time.
        _holder.itemView.setOnClickListener(new RecommendClickListener(position, circle));
        // Enabled state persists on recycled views, so it is reset here for each item.
        _holder._ImgApply.setEnabled(true);
        _holder._ImgApply.setOnClickListener(new RecommendHolderClickListener(circle, _holder));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((com.aspsine.irecyclerview.IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * presenter comes from the constructor and must be a CirclePresenter, or this cast throws.
     */
    void onApplyClicked(Circle circle, VHolder holder, View view) {
        ((CirclePresenter) presenter).addCircle(circle.circle_id, holder._ImgApply);
    }

    void openImagePager(int position, List<String> data) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The cast requires theme_content to be an ArrayList at runtime, since
        // putStringArrayListExtra takes only an ArrayList.
        ArrayList list = (ArrayList) data;
        intent.putStringArrayListExtra("image_urls", list);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    /**
     * Carries the circle together with its holder, so that an apply click reaches onApplyClicked
     * with both.
     */
    private class RecommendHolderClickListener implements View.OnClickListener {
        private Circle circle;
        private VHolder holder;

        public RecommendHolderClickListener(Circle circle, VHolder holder) {
            this.circle = circle;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            onApplyClicked(circle, holder, v);
        }
    }

    private class RecommendClickListener implements View.OnClickListener {
        private int position;
        private Circle circle;

        public RecommendClickListener(int position, Circle circle) {
            this.position = position;
            this.circle = circle;
        }

        @Override
        public void onClick(View v) {
            dispatchItemClick(position, circle, v);
        }
    }

    /**
     * Does nothing until an item click listener has been set.
     */
    void dispatchItemClick(int position, Circle circle, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, circle, view);
        }
    }

}
