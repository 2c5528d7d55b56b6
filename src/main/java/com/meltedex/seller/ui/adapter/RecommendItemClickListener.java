package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;
import com.torverio.ui.adapter.OnItemClickListener;

/**
 * Item click listener that opens the pictures of the captured circle through
 * RecommendAdapter.openImagePager.
 */
final class RecommendItemClickListener implements OnItemClickListener {

    private final RecommendAdapter adapter;
    private final Circle circle;

    private RecommendItemClickListener(RecommendAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    /**
     * Adds the circle, which OnItemClickListener does not carry, to each picture click.
     */
    public static OnItemClickListener create(RecommendAdapter adapter, Circle circle) {
        return new RecommendItemClickListener(adapter, circle);
    }

    @Override
    public void onItemClick(int position, Object tag, View layout) {
        // Only the position comes from the click source; the pictures are the captured circle's.
        adapter.openImagePager(position, circle.theme_content);
    }
}
