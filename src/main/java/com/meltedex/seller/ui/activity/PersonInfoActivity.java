/*
 * Shows the seller's profile rows and lets the user edit them, change the avatar and bind or
 * unbind WeChat. initThings starts polling user info and creates the upload and save presenters;
 * showUserInfo then fills each row, using the "please write" text for empty values. Tapping an
 * editable row records it in currentArrowView and opens EditStringActivity with request code
 * 10010, and onActivityResult writes the returned content into that row. A gallery, camera or crop
 * result is uploaded, and arrUploaded sends the new avatar name to the server and stores the URL
 * locally.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.UploadImage;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.model.req.ReqEditUserInfo;
import com.meltedex.seller.ui.mvp.presenter.SaveInfoPresenter;
import com.meltedex.seller.ui.mvp.presenter.WxLoginPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.ImageUploadPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.UserInfoPresenter;
import com.meltedex.seller.ui.mvp.view.ArrUploadView;
import com.meltedex.seller.ui.mvp.view.ScrollEndView;
import com.meltedex.seller.ui.mvp.view.UserPageView;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.utils.RES;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.AList;
import com.torverio.utils.BUN;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.common.CaptureImageDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonInfoActivity extends BaseActivity
  implements UserPageView, ArrUploadView, ScrollEndView
{

  @BindView(R.id.title_bar)
  TitleBarTwo _TitleBar;

  @BindView(R.id.arrowview_avatar)
  ArrowRightView _ArrowViewAvatar;
  @BindView(R.id.arrowview_account)
  ArrowRightView _ArrowviewAccount;
  @BindView(R.id.arrowview_contact)
  ArrowRightView _ArrowviewContact;
  @BindView(R.id.arrowview_email)
  ArrowRightView _ArrowviewEmail;
  @BindView(R.id.arrowview_phone)
  ArrowRightView _ArrowviewPhone;
  @BindView(R.id.arrowview_delegate)
  ArrowRightView _ArrowviewDelegate;
  @BindView(R.id.arrowview_wx)
  ArrowRightView _ArrowviewBindWx;
  /**
   * Created lazily in loadUserInfo, so repeated loads reuse one presenter and register it once.
   */
  private UserInfoPresenter userInfoPresenter;
  /**
   * Set from the info passed to showUserInfo; arrUploaded writes the uploaded avatar's saved name
   * into it before submitting.
   */
  private ReqEditUserInfo reqEditUserInfo;
  /**
   * The locally stored record loaded in showUserInfo; it is null until then, and bindWx, the
   * WeChat callbacks and arrUploaded all read or change it.
   */
  private UserInfo userInfo;
  /**
   * The row that receives the editor's result in onActivityResult; each edit method sets it before
   * launching the editor.
   */
  private ArrowRightView currentArrowView;

  private SaveInfoPresenter profileUpdatePresenter;
  private ImageUploadPresenter avatarUploadPresenter;
  /**
   * Local path of the chosen or captured image, shown in the avatar row once the upload succeeds.
   */
  private String avatarPath;

  /**
   * The placeholder text counts as no value, so the editor opens empty; for example, a row showing
   * the please_write string sends content "".
   */
  final void editDelegate(View view) {
    currentArrowView = _ArrowviewDelegate;
    BUN bun = new BUN().putString("title", "商务代表");
    String content = _ArrowviewDelegate.getText().equals(getString(R.string.please_write)) ? "" : _ArrowviewDelegate.getText();
    bun.putString("content", content)
        .putString("hint", "请填写商务代表")
        .putString("field", "inviter").putInt("whitch", 0);
    // Request code 10010 is the one onActivityResult matches to write the result back into
    // currentArrowView.
    UiSwitch.bundleRes(this, EditStringActivity.class, bun.ok(), 10010);
  }

  final void editPhone(View view) {
    currentArrowView = _ArrowviewPhone;
    // Asks the editor for a phone-number keyboard.
    BUN bun = new BUN().putInt("input_type", InputType.TYPE_CLASS_PHONE).putString("title", "手机");
    String content = _ArrowviewPhone.getText().equals(getString(R.string.please_write)) ? "" : _ArrowviewPhone.getText();
    bun.putString("content", content)
        .putString("hint", "请填写手机")
        .putString("field", "member_mobile")
        .putInt("whitch", 0);
    UiSwitch
        .bundleRes(this, EditStringActivity.class, bun.ok(), 10010);
  }

  final void editEmail(View view) {
    currentArrowView = _ArrowviewEmail;
    // Text class combined with the email variation flag gives an email keyboard.
    BUN bun = new BUN().putString("title", "邮箱").putInt("input_type", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    String content = _ArrowviewEmail.getText().equals(getString(R.string.please_write)) ? "" : _ArrowviewEmail.getText();
    bun.putString("content", content)
        .putString("hint", "请填写邮箱")
        .putString("field", "member_email")
        .putInt("whitch", 0);
    UiSwitch.bundleRes(this, EditStringActivity.class, bun.ok(), 10010);
  }

  final void editContact(View view) {
    currentArrowView = _ArrowviewContact;
    BUN bun = new BUN().putString("title", "联系人");
    String content = _ArrowviewContact.getText().equals(getString(R.string.please_write)) ? "" : _ArrowviewContact.getText();
    bun.putString("content", content)
        .putString("hint", "请填写联系人")
        .putString("field", "member_truename").putInt("whitch", 0);
    UiSwitch.bundleRes(this,
        EditStringActivity.class, bun.ok(), 10010);
  }

  /**
   * The dialog's image choice returns through onActivityResult under one of the selector request
   * codes.
   */
  final void showAvatarPicker(View view) {
    new CaptureImageDialog(this, false).show();
  }

  @Override protected int provideContentViewId() {
    return R.layout.activity_personinfo;
  }

  @Override public void showLoading() {

  }

  /**
   * Each text row shows its value, or the please_write string when the value is null or empty.
   */
  @Override public void showUserInfo(UserInfo ui) {
    onError(0, null);
    reqEditUserInfo = ui;
    _ArrowviewAccount.setSubTitle(!TextUtils.isEmpty(ui.member_name) ? ui.member_name : getContext().getString(R.string.please_write));

    _ArrowviewContact.setSubTitle(!TextUtils.isEmpty(ui.member_truename) ? ui.member_truename :
        getContext().getString(R.string.please_write));

    _ArrowviewEmail.setSubTitle(!TextUtils.isEmpty(ui.member_email) ? ui.member_email :
        getContext().getString(R.string.please_write));

    _ArrowviewDelegate.setSubTitle(!TextUtils.isEmpty(ui.inviter) ? ui.inviter :
        getContext().getString(R.string.please_write));

    _ArrowviewPhone.setSubTitle(!TextUtils.isEmpty(ui.member_mobile) ? ui.member_mobile :
        getContext().getString(R.string.please_write));

    _ArrowViewAvatar.setImg(ui.member_avatar_url);

    // A value of "0" shows the bind label; any other value shows the unbind label.
    _ArrowviewBindWx.setSubTitle(ui.member_wx_bind.equals("0") ? "绑定" : "解绑");
    // Taken from local storage, not from ui, so later WeChat and avatar changes update the stored
    // record.
    userInfo = UserInfo.getLocalInfo();
  }

  // 微信已绑定
  @Override public void showToast(String msg) {
    // The message argument is not used; only the local bind flag and the row label change.
    userInfo.member_wx_bind = "1";
    _ArrowviewBindWx.setSubTitle("解绑");
  }

  // 微信已解绑
  @Override public void closePage() {
    userInfo.member_wx_bind = "0";
    _ArrowviewBindWx.setSubTitle("绑定");
  }



  /**
   * A status of 1 is success, and only the first uploaded item is used.
   */
  @Override public void arrUploaded(RES<ArrayList<UploadImage>> res) {
    if (res.status == 1) {
      reqEditUserInfo.member_avatar = res.datas.get(0).savename;
      userInfo.member_avatar_url = res.datas.get(0).savepath;
      // Shows the local file rather than the server path that was just stored.
      _ArrowViewAvatar.setImg(avatarPath);
      // Only the avatar field is sent, so other profile fields are not resubmitted.
      HashMap<String, String> hashMap = new HashMap<>();
      hashMap.put("member_avatar", reqEditUserInfo.member_avatar);
      profileUpdatePresenter.submitByType(hashMap, 0, true);
      // Persists the new avatar URL to the local record.
      MApp.liteOrm.update(userInfo);
    } else {
      // On failure the server's info text is shown and the avatar is left unchanged.
      Toasts.show(getContext(), _Body, res.info);
    }
  }

  @Override public void initListeners() {
    // Only these five rows get click listeners here.
    _ArrowViewAvatar.setOnClickListener(this::showAvatarPicker);
    _ArrowviewContact.setOnClickListener(this::editContact);
    _ArrowviewEmail.setOnClickListener(this::editEmail);
    _ArrowviewPhone.setOnClickListener(this::editPhone);
    _ArrowviewDelegate.setOnClickListener(this::editDelegate);

  }

  @Override public void onScrollEnd() {
  }

  /**
   * After a login completes, user info is loaded again.
   */
  @Override public void onLoginFinished() {
    loadUserInfo();
  }

  /**
   * Opens LoginActivity.
   */
  @Override public void showEmpty() {
    UiSwitch.single(getContext(), LoginActivity.class);
  }

  public void loadUserInfo() {
    if (userInfoPresenter == null) {
      userInfoPresenter = new UserInfoPresenter();
      userInfoPresenter.attachView(this);
      addInteract(userInfoPresenter);
    }
    // Polling starts on every call, including the one after login.
    userInfoPresenter.startPolling();
  }

  @Override protected void initThings(Bundle bundle) {
    _TitleBar.setView(this);
    // This runs before loadUserInfo; showUserInfo later calls onError with 0.
    onError(3, null);
    loadUserInfo();
    if (avatarUploadPresenter == null) {
      avatarUploadPresenter = new ImageUploadPresenter();
      avatarUploadPresenter.attachView(this);
      addInteract(avatarUploadPresenter);
    }
    if (profileUpdatePresenter == null) {
      profileUpdatePresenter = new SaveInfoPresenter();
      profileUpdatePresenter.attachView(this);
      addInteract(profileUpdatePresenter);
    }
  }

  /**
   * The stored bind flag picks the action: "0" binds and anything else unbinds. The presenter
   * comes from createPresenter, which is what makes the cast hold.
   */
  public void bindWx(View view) {
    if(userInfo.member_wx_bind.equals("0")){
      ((WxLoginPresenter) presenter).bindWx();
    }
    else {
      ((WxLoginPresenter) presenter).unbindWx();
    }
  }

  public WxLoginPresenter newWxPresenter(){
    return new WxLoginPresenter();
  }

  @Override public BasePresenter createPresenter() {
      return newWxPresenter();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request codes: a gallery pick, a camera capture, a crop, and 10010 the field editor.
    if (requestCode == ImageSelectorUtils.REQUEST_SELECT && resultCode == RESULT_OK
        && data != null) {
      // 从相册选择的图片
      ArrayList<String> images =
          data.getStringArrayListExtra(ImageSelectorUtils.EXTRA_RESULT);
      // Only the first selected image becomes the displayed path, but the whole list is uploaded.
      avatarPath = images.get(0);
      avatarUploadPresenter.uploadImages("user", images);
    }
    //@formatter:off
    else if (requestCode == ImageSelectorUtils.REQUEST_CAMERA  && resultCode == RESULT_OK) {
      // No captured file means no upload, only a failure message.
      if (ImageSelectorUtils.tempFile == null) {
        show("失败");
      } else { // 已经获得拍摄的原图路径
        avatarPath = ImageSelectorUtils.tempFile.getAbsolutePath();
        avatarUploadPresenter.uploadImages("user", new AList<String>().add(avatarPath).ok());
      }
    } else if (requestCode == ImageSelectorUtils.REQUEST_CROP && resultCode == RESULT_OK) {
      // 裁剪好后的路径
      avatarPath = ImageSelectorUtils.cropImagePath;
      avatarUploadPresenter.uploadImages("user", new AList<String>().add(avatarPath).ok());
    } else if(resultCode == RESULT_OK && requestCode == 10010){
      // 编辑页返回的内容
      Bundle bundle = data.getExtras();
      // A result without extras leaves the row unchanged.
      if(bundle != null){
        String result = bundle.getString("content");
        // This targets the row of the most recent edit launch.
        currentArrowView.setSubTitle(result);
      }
    }
//@formatter:on
  }
}
