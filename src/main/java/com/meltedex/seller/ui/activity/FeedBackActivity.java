/*
 * Collects user feedback. The submit button calls the FeedBackPresenter's submitFeedback.
 * getFeedBackRequest, the FeedBackView method, packs the chosen type and the trimmed content and
 * contact text into a ReqFeedBack.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.ReqFeedBack;
import com.meltedex.seller.ui.mvp.presenter.FeedBackPresenter;
import com.meltedex.seller.ui.mvp.view.FeedBackView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.widget.CheckBoxLayout;
import com.torverio.widget.CheckBoxLayoutSingleCheckVIew;

public class FeedBackActivity extends BaseActivity implements FeedBackView {

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.rbtn_one)
    CheckBoxLayout _RbtnOne;
    @BindView(R.id.rbtn_two)
    CheckBoxLayout _RbtnTwo;
    @BindView(R.id.rbtn_three)
    CheckBoxLayout _RbtnThree;
    @BindView(R.id.rbtn_four)
    CheckBoxLayout _RbtnFour;
    @BindView(R.id.edt_content)
    EditText _EdtContent;
    @BindView(R.id.edt_contact)
    EditText _EdtContact;
    @BindView(R.id.btn_submmit)
    Button _BtnSubmmit;
    @BindView(R.id.checkboxlayoutsinglecheckview)
    CheckBoxLayoutSingleCheckVIew checkboxlayoutsinglecheckview;// 单选的按钮选择器

    /**
     * The cast holds because createPresenter returns a FeedBackPresenter; no input is checked here
     * before the presenter is called.
     */
    void onSubmitClick(View view) {
        ((FeedBackPresenter) presenter).submitFeedback();
    }

    @Override
    public void initListeners() {
        _BtnSubmmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    public FeedBackPresenter newPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public ReqFeedBack getFeedBackRequest() {
        ReqFeedBack feedBack = new ReqFeedBack();
        // The feedback type comes only from the single-choice selector; the four _Rbtn check-box
        // layouts are not read here.
        feedBack.f_type = checkboxlayoutsinglecheckview.getChecked();
        // Both texts are trimmed, so a field holding only spaces is sent as an empty string.
        feedBack.f_content = _EdtContent.getText().toString().trim();
        feedBack.f_contact = _EdtContact.getText().toString().trim();
        return feedBack;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
