/*
 * Lists raise records. Setup creates a RaiseAdapter, attaches it to the recycler view and asks an
 * AddressPresenter to load items. The loaded list arrives in showRaises and replaces the adapter's
 * data. Tapping an item opens RaiseDetailActivity with that item's zc_id under the "zc_id" key.
 * The title-bar image opens RaiseMineActivity and is hidden for non-shop users.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.R;
import com.meltedex.seller.RaiseAdapter;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.Raise;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.AddressPresenter;
import com.meltedex.seller.ui.mvp.view.RaiseListView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

import java.util.ArrayList;

public class RaiselistActivity extends BaseActivity implements RaiseListView {


    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    /**
     * Public and created in initThings, so it is null until setup runs; showRaises relies on that
     * setup having happened.
     */
    public  RaiseAdapter adapter;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_raiselist;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        hideImgIfNotShop();
        // The adapter must exist and be attached before loadItems, since the results are written
        // into it.
        adapter = new RaiseAdapter(this);
        recyclerView.setAdapter(adapter);
        ((AddressPresenter)presenter).loadItems();
        adapter.setmOnItemClickListener(this::onRaiseClick);
    }

    @Override
    public void initListeners() {
        // Set even when the image is hidden; a GONE view receives no taps.
        _TitleBar.getImg().setOnClickListener(this::openRaiseMine);

    }

    final void openRaiseMine(View view) {
        UiSwitch.single(getContext(), RaiseMineActivity.class);
    }

    private void hideImgIfNotShop() {
        if(!UserInfo.checkShop(getContext()))
            _TitleBar.getImg().setVisibility(View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    /**
     * The concrete return type matches the AddressPresenter cast in initThings.
     */
    public AddressPresenter newPresenter(){
        return new AddressPresenter();
    }

    final void onRaiseClick(int position, Object data, View v) {
        // The cast assumes the adapter passes Raise objects as data; anything else throws
        // ClassCastException.
        Raise raise = (Raise) data;
        UiSwitch.bundle(this, RaiseDetailActivity.class, new BUN().putString("zc_id", raise.zc_id).ok());
    }

    @Override
    public void showRaises(ArrayList<Raise> raises) {
        // Hands the whole list to the adapter in one call.
        adapter.setData(raises);
    }
}
