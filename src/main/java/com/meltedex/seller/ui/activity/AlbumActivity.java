/*
 * Two-column album list for one shop, built on BaseListActivity. The shop id comes from the "sid"
 * extra and is given to the list machinery through getShopId. createAdapter supplies an
 * AlbumAdapter, and initThings adds spacing per column before asking ShopListPresenter for the
 * first page. The presenter reports a count through showPosition; tapping an album opens
 * ImagesActivity with that count and the tapped item's place.
 */
package com.meltedex.seller.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.AlbumAdapter;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.model.Album;
import com.meltedex.seller.ui.mvp.presenter.ShopListPresenter;
import com.meltedex.seller.ui.mvp.view.PositionView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;

public class AlbumActivity extends BaseListActivity implements PositionView {

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    private String shopId = new String();
    private int total = 0;

    @Override
    public void showPosition(int position) {
        // Stores the number reported by the presenter; onItemClick passes it on as "total".
        total = position;
    }

    public ShopListPresenter newPresenter() {
        return new ShopListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    protected BaseItemAdapter createAlbumAdapter() {
        return new AlbumAdapter(getContext());
    }

    @Override
    public Object getShopId() {
        return shopId;
    }

    @Override
    protected DataAdapter createAdapter() {
        return this.createAlbumAdapter();

    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Without extras, shopId keeps its initial value.
            shopId = bundle.getString("sid");
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing depends only on whether the adapter position is odd or even, with margin
                // equal to 8dp in pixels. For example, position 4 gives column 0 and gets left and
                // bottom margins. Position 5 gives column 1 and also gets a right margin.
                int position = parent.getChildAdapterPosition(view);
                int column = position % 2;
                int margin = UiUtils.dp2px(getContext(), 8);
                if (column == 1) {
                    outRect.right = margin;
                    outRect.left = margin;
                    outRect.bottom = margin;
                } else {
                    outRect.left = margin;
                    outRect.bottom = margin;
                }
            }
        });
        ((ShopListPresenter) presenter).requestFirstRefresh();
        _TitleBar.setView(this);
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // ++position makes the index 1-based: the first album goes out as pos 1. The tapped row's
        // img view and the string "img" are passed along with the bundle.
        UiSwitch.bundle(this, ImagesActivity.class, (new BUN())
                .putString("id", ((Album) data).goods_id).putInt("pos", ++position).putInt("total", total).ok(), view.findViewById(R.id.img), "img");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_album;
    }
}
