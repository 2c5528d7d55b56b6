/*
 * Shows one raise item as a list header above an adapter-driven list, and turns the bottom button
 * into the next step for that item. initThings reads the item id from the launch extras and asks
 * the presenter to load that item and the list. The presenter answers through showRaiseItem, which
 * fills the header and sets the button's text, style, enabled state and click action. The apply
 * path hands the raise id to RaiseOrderActivity, and the continue-pay path hands the item's order
 * id to RaisePayActivity.
 */
package com.meltedex.seller.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.RaiseDetailView;
import com.meltedex.seller.ui.adapter.RaiseDetailAdapter;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.model.RaiseItem;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.RaiseItemPresenter;
import com.meltedex.seller.ui.mvp.view.RaiseItemView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;

import java.util.Objects;

public class RaiseDetailActivity extends BaseListActivity implements  RaiseItemView{


    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.btn_apply)
    Button btnApply;

    private RaiseDetailView raiseDetailHeader;
    private String emptyMessage = new String();
    /**
     * Read from the zc_id extra. It is also returned as the raise title and forwarded to the order
     * screen.
     */
    private String raiseId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_raise_detail;
    }


    @Override
    public Object getEmptyMessage() {
        return emptyMessage;
    }

    @Override
    protected DataAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public String getRaiseTitle() {
        return raiseId;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras no item is loaded and raiseId stays null, but the list data is still
        // requested below.
        if (bundle != null) {
            raiseId  = bundle.getString("zc_id");
            ((RaiseItemPresenter) presenter).loadRaiseItem(raiseId);
        }
        ((RaiseItemPresenter) presenter).getData();

    }



    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // The recycler view exists before onBeforeInit runs. showRaiseItem later fills this header.
        raiseDetailHeader = new RaiseDetailView(getContext());
        recyclerView.addHeaderView(raiseDetailHeader);
    }

    protected BaseItemAdapter newAdapter() {
        return new RaiseDetailAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object entity, View view) {
    }

    // 仅已登录的家具店用户可以报名
    final void onApplyClick(View view) {
        // If either check fails, this method's only effect is the non-shop toast; a user who is
        // not logged in gets no toast from here.
        if (UserInfo.checkLogin(getContext())) {
            if (UserInfo.checkShop(getContext())) {
                // The id goes under the key zid, which RaiseOrderActivity reads in its initThings.
                UiSwitch.bundle(getContext(), RaiseOrderActivity.class, new BUN()
                .putString("zid", raiseId).ok());
            } else {
                Toasts.toast(getContext(), "不是家具店用户无法参加");
            }
        }
    }

    // 仅已登录的家具店用户可以继续支付
    final void onContinuePayClick(RaiseItem raiseItem, View view) {
        if (UserInfo.checkLogin(getContext())) {
            if (UserInfo.checkShop(getContext())) {
                // RaisePayActivity reads this order id back from its id extra.
                UiSwitch.bundle(getContext(), RaisePayActivity.class, new BUN()
                .putString("id", raiseItem.zco_id).ok());
            } else {
                Toasts.toast(getContext(), "不是家具店用户无法参加");
            }
        }
    }

    @Override
    public void showRaiseItem(RaiseItem raiseItem) {
        raiseDetailHeader.setRaiseDetail(raiseItem);
        // Button states are checked in this order: the ended text disables the button; otherwise
        // hasOrder 0 offers apply; otherwise is_success 0 offers continue-pay; any other
        // is_success shows the completed text, disabled. Example: an end time that is not the
        // ended text, with hasOrder 1 and is_success 0, gives the continue-pay button.
        if(Objects.equals(raiseItem.zc_end_time, "已结束")) {
            btnApply.setBackgroundResource(R.drawable.bg_not_enabled);
            btnApply.setTextColor(Color.parseColor("#D6D2D2"));
            btnApply.setText("已结束");
            btnApply.setEnabled(false);
        }else {
            if (raiseItem.hasOrder == 0){
                btnApply.setBackgroundResource(R.drawable.bg_c);
                btnApply.setTextColor(Color.WHITE);
                btnApply.setEnabled(true);
                btnApply.setText("报名参加");
                // Each enabled branch replaces the click listener. The disabled branches keep the
                // old listener, but setEnabled(false) stops it from firing.
                btnApply.setOnClickListener(this::onApplyClick);
            }else {
                if (raiseItem.is_success == 0){
                    btnApply.setBackgroundResource(R.drawable.bg_c);
                    btnApply.setTextColor(Color.WHITE);
                    btnApply.setEnabled(true);
                    btnApply.setText("继续支付");
                    // The lambda captures this raiseItem, so continue-pay uses the order id from
                    // the most recent showRaiseItem call.
                    btnApply.setOnClickListener(v -> onContinuePayClick(raiseItem, v));
                }else {
                    btnApply.setBackgroundResource(R.drawable.bg_not_enabled);
                    btnApply.setTextColor(Color.parseColor("#D6D2D2"));
                    btnApply.setEnabled(false);
                    btnApply.setText("报名完成");
                }

            }
        }
    }

    public RaiseItemPresenter newPresenter() {
        return new RaiseItemPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
