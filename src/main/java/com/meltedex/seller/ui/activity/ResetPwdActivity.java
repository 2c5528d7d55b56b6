/*
 * Lets the user type the current and the new password and submits both to a
 * ChangePasswordPresenter. initThings hands the activity to the title bar and initListeners wires
 * the submit button; both work on fields that the view binder has already filled in.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.presenter.ChangePasswordPresenter;
import com.meltedex.seller.ui.mvp.view.EmptyView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.widget.TextField;

public class ResetPwdActivity extends BaseActivity implements EmptyView {

  @BindView(R.id.title_bar) TitleBarTwo _TitleBar;
  @BindView(R.id.tv_old_pwd) TextField _TvOldPwd;
  @BindView(R.id.tv_new_pwd) TextField _TvNewPwd;
  @BindView(R.id.btn_submmit) Button _BtnSubmmit;



  @Override protected int provideContentViewId() {
    return R.layout.activity_reset_pwd;
  }

  @Override protected void initThings(Bundle savedInstanceState) {
    _TitleBar.setView(this);
  }

  @Override public void initListeners() {
    _BtnSubmmit.setOnClickListener(this::onSubmitClick);
  }

  @Override public ChangePasswordPresenter createPresenter() {
    return new ChangePasswordPresenter();
  }

  /**
   * Both texts are trimmed and passed, unchecked and together with the title bar, to
   * changePassword. The cast holds as long as presenter is the object that createPresenter
   * returns.
   */
  final void onSubmitClick(View v) {
    ((ChangePasswordPresenter) presenter).changePassword(
        _TvOldPwd.getText().toString().trim(),
        _TvNewPwd.getText().toString().trim(),
        _TitleBar);
  }
}
