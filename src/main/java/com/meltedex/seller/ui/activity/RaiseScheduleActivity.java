/*
 * Shows the details of one raise record. On setup it wires the title bar, hides the title-bar
 * image for non-shop users, reads the "id" extra and asks a RaiseDetailPresenter to load that
 * record. The presenter's result arrives in showRaise, which fills the text fields and loads the
 * image. Tapping the title-bar image opens RaiseMineActivity. The shared presenter field comes
 * from createPresenter and is cast to RaiseDetailPresenter in initThings, so the two must name the
 * same class.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.Raise;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.RaiseDetailPresenter;
import com.meltedex.seller.ui.mvp.view.RaiseView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;

public class RaiseScheduleActivity extends BaseActivity implements RaiseView {


    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    /**
     * Stays null when the intent has no extras or no "id" key, and is passed to loadRaiseDetail as
     * it is.
     */
    private String projectId;

    /**
     *   订单号
     */
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    /**
     * 筹集金额
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /*
    参与人数
     */
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    /*
    剩余天数
     */
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;

    /**
     * 订单时间
     */
    @BindView(R.id.tv_orde_time)
    TextView tvOrdeTime;
    @BindView(R.id.tv_zc_begin_time)
    TextView tvZcBeginTime;
    @BindView(R.id.tv_zc_end_time)
    TextView tvZcEndTime;
    /**
     * 项目名称
     */
    @BindView(R.id.tv_zc_name)
    TextView tvZcName;
    /**
     * 项目图片
     */
    @BindView(R.id.img_zc)
    ImageView imgZc;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_raise_schedule;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        // Runs after setView, on the same title bar whose image the listener later targets.
        hideImgIfNotShop();
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // Bundle.getString returns null when the key is missing.
            projectId=bundle.getString("id");

        }
        ((RaiseDetailPresenter)presenter).loadRaiseDetail(projectId);
    }

    @Override
    public void initListeners() {
        // Attached even when hideImgIfNotShop has hidden the image; a GONE view gets no taps, so
        // non-shop users cannot reach RaiseMineActivity this way.
        _TitleBar.getImg().setOnClickListener(this::openRaiseMine);

    }

    final void openRaiseMine(View view) {
        UiSwitch.single(getContext(), RaiseMineActivity.class);
    }

    private void hideImgIfNotShop() {
        // Hides the image when UserInfo.checkShop reports false for the current context.
        if(!UserInfo.checkShop(getContext()))
            _TitleBar.getImg().setVisibility(View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    /**
     * Declared with the concrete type so it matches the cast in initThings.
     */
    public RaiseDetailPresenter newPresenter(){
        return new RaiseDetailPresenter();
    }


    @Override
    public void showRaise(Raise zc) {
             tvZcName.setText(zc.zc_name);
             tvOrderNum.setText("订单号："+zc.zco_number);
             // Joins the two amounts with a slash, so values 300 and 1000 show as "筹集金额：300/1000".
             tvNum.setText("筹集金额："+zc.zc_sup_count+"/"+zc.zc_price);
             tvPersonNum.setText(zc.zc_support_people);
             tvDayNum.setText(zc.zc_days);
             tvOrdeTime.setText("订单时间："+zc.zco_time);
             tvZcBeginTime.setText("开始时间："+zc.zc_begin_time);
             tvZcEndTime.setText("结束时间："+zc.zc_end_time);
             // GlideUtils.lImg receives the image reference and imgZc as the target view.
             GlideUtils.lImg(getContext(),zc.zc_image,imgZc);

    }
}
