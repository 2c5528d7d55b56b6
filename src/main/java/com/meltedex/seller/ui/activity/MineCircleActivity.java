/*
 * Lists the user's circles in a refreshable list with a MineCircleHeader above it. Loading runs
 * through the DataListPresenter from createPresenter, while a DeleteItemPresenter is handed to
 * CirclesAdapter as its theme callback. Tapping a row records its position and opens
 * CircleDetailActivity, and a -1 notice on RxBus later removes that row. The title bar image opens
 * AddCircleActivity, and a successful return from it refreshes the list.
 */
package com.meltedex.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.CirclesAdapter;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.presenter.DataListPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.DeleteItemPresenter;
import com.meltedex.seller.ui.mvp.view.CircleListView;
import com.meltedex.seller.ui.mvp.view.IndexView;
import com.meltedex.seller.ui.widget.MineCircleHeader;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.RxBus;
import com.torverio.utils.UiSwitch;

import java.util.ArrayList;

public class MineCircleActivity extends BaseListActivity implements CircleListView,IndexView{
    @BindView(R.id.title_bar) TitleBarTwo _TitleBar;
    /**
     * Deletes circles. Data loading goes through super.presenter cast to DataListPresenter.
     */
    private DeleteItemPresenter deletePresenter;
    private MineCircleHeader header;
    private String emptyParam = new String();
    /**
     * Set in onItemClick and used by onCircleDeleted as the index of the row to remove.
     */
    private int deletePosition;

    //收到删除通知后移除最近打开的条目
    void onCircleDeleted(Integer id) {
        // The delete notice removes the row at deletePosition.
        adapter.remove(deletePosition);
        // The adapter is told about the change right after the removal so the list redraws.
        adapter.notiDataSetChanged();
    }

    //返回空字符串params
    @Override public Object getEmptyParam() {
        return emptyParam;
    }

    @Override public BasePresenter createPresenter() {
        return newPresenter();
    }
    /**
     * The header is inflated against the header container for its layout params but not attached
     * (false); addHeaderView then attaches it.
     */
    @Override protected void onBeforeInit() {
        super.onBeforeInit();
        header = (MineCircleHeader) getLayoutInflater().inflate(R.layout.minecircleheaderwrapper, recyclerView.getHeaderContainer(), false);
        recyclerView.addHeaderView(header);
    }
    @Override public void initListeners() {
        _TitleBar.getImg().setOnClickListener(this::onAddCircleClick);
    }
    @Override protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((DataListPresenter) super.presenter).getData();
        _TitleBar.setView(this);
        ((DataListPresenter) super.presenter).loadList();
        // The null check keeps a single delete presenter if initThings runs again.
        if (deletePresenter == null) {
            deletePresenter = new DeleteItemPresenter();
            deletePresenter.attachView(this);
            addInteract(deletePresenter);
        }
        ((CirclesAdapter) adapter.getAdapter()).setThemeCallback(deletePresenter);
        // Registered through addRxBus, so the subscription belongs to this activity. Only the
        // delete notice of CircleDetailActivity (-1) is taken; 3001-3004 (login, city) are not.
        addRxBus(RxBus.getDefault().toObserverable(Integer.class).filter(id -> id == -1).subscribe(this::onCircleDeleted));
  }
    /**
     * Starts with null data; rows arrive later through the list presenter.
     */
    protected BaseItemAdapter newAdapter() {
        return new CirclesAdapter(getContext(), null);
    }
    /**
     * Data loading depends on this type, since initThings and onActivityResult cast
     * super.presenter to DataListPresenter.
     */
    public DataListPresenter newPresenter() {
        return new DataListPresenter();
    }
    @Override protected DataAdapter createAdapter() {
        return newAdapter();
    }

    void onAddCircleClick(View v) {
        UiSwitch.singleRes(MineCircleActivity.this, AddCircleActivity.class, 10089);
    }
    /**
     * Only RESULT_OK for request 10089, the add-circle screen, shows the spinner and asks for a
     * refresh.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10089) {
                showRefreshing(true);
                ((DataListPresenter) super.presenter).requestDataRefresh();
            }
      }
    }
    @Override protected int provideContentViewId() {
        return R.layout.activity_mine_circle;
    }

    /**
     * The position is saved before navigation, so if the detail screen posts -1, row 4, say, is
     * the one removed when a delete notice arrives.
     */
    @Override public void onItemClick(final int position, Object object, View view) {
        deletePosition = position;
        Circle.ChildEntity circle = (Circle.ChildEntity) object;
        UiSwitch.bundle(getContext(), CircleDetailActivity.class, new BUN().putString("id", circle.theme_id).ok());
    }

    /**
     * A position of -1 means there is nothing to remove; any other value removes that row.
     */
    @Override public void showIndex(final int position) {
        if (position != -1) {
            adapter.remove(position);
        }
    }

    /**
     * The whole list goes to the header, which renders it above the rows.
     */
    @Override public void showCircles(ArrayList<Circle> circles) {
        header.setData(circles);
    }
}
