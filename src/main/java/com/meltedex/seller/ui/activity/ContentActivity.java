/*
 * Edits HTML in a WebView rich text editor and uploads pictures picked from the gallery or camera,
 * inserting each uploaded picture as an img tag. Saving and leaving both ask EditorHelper for the
 * current HTML through a callback and also post a 2-second fallback. The closing flag lets
 * whichever of the two runs first decide what happens, and turns the other into a no-op. Each
 * callback compares the editor's HTML with the loaded content to decide whether anything changed.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mr5.icarus.helper.EditorHelper;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.UploadImage;
import com.meltedex.seller.ui.mvp.presenter.ComplaintPresenter;
import com.meltedex.seller.ui.mvp.presenter.SaveInfoPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.ImageUploadPresenter;
import com.meltedex.seller.ui.mvp.view.ArrUploadView;
import com.meltedex.seller.ui.mvp.view.ScrollEndView;
import com.meltedex.seller.ui.mvp.view.SettingsView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.utils.RES;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.AList;
import com.torverio.utils.BUN;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.SoftInputUtils;
import com.torverio.widget.common.CaptureImageDialog;
import com.torverio.widget.common.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rich text editor screen. It loads "content" from the extras and saves edits through
 * savePresenter when sourceType is below 3. For any other type it returns the HTML to the caller
 * as RESULT_OK.
 */
public class ContentActivity extends BaseActivity implements ArrUploadView, SettingsView, ScrollEndView {
  @BindView(R.id.title_bar)
  TitleBarTwo _TitleBar;
  /**
   * Compared against the editor's HTML on save and on exit to detect unsaved edits; it is replaced
   * only when a save finds changed HTML.
   */
  private String content;
  private WebView editor;
  private ImageUploadPresenter imageUploadPresenter;
  // 提交信息的presenter
  private SaveInfoPresenter savePresenter;
  // 1-家具厂 2-家具店 3-商品
  private int sourceType;

  private boolean isEdited = false;

  /**
   * Each content callback sets it to true and each 2-second fallback acts only while it is still
   * false, so a callback that answers in time cancels the fallback; save and exit reset it to
   * false before asking the editor.
   */
  private boolean closing = false;

  /**
   * Upload category passed to the image presenter, derived from sourceType in initThings; it is ""
   * until then.
   */
  private String contentType = "";

  void chooseImage(View v) {
    // Results come back in onActivityResult under the ImageSelectorUtils request codes.
    new CaptureImageDialog(this, true, 10).show();
  }

  void onSaveClick(View v) {
    // Reset so the fallback can still fire if the editor never answers.
    closing = false;
    SoftInputUtils.hideSoftMethod(_TitleBar);
    // 调用富文本插件通知获得最新的html内容
    EditorHelper.getContent(this::onSaveContent);
    // If onSaveContent has not run within 2000 ms, finishIfNoResponse leaves without saving.
    editor.postDelayed(this::finishIfNoResponse, 2000);
  }

  void confirmExit(String json) {
    closing = true;
    try {
      JSONObject object = new JSONObject(json);
      String html = object.optString("content");
      // Unchanged HTML finishes at once; changed HTML goes to a confirm dialog in which only the
      // discard button finishes.
      if (!content.equals(html)) {
        new ConfirmDialog(getContext(), "温馨提示", "还有内容没有保存,确定要退出吗?", "继续", "放弃", (view, d) -> {
        }, (view, d) -> finish(), true);
      } else {
        finish();
      }
    } catch (JSONException e) {
      // Malformed JSON is only logged; closing is already true, so the fallback does nothing
      // either and the screen stays open.
      e.printStackTrace();
    }
  }

  void onSaveContent(String json) {
    closing = true;
    try {
      JSONObject object = new JSONObject(json);
      String html = object.optString("content");
      if (!content.equals(html)) {
        this.content = html;
        //1-家具厂 2-家具店 3-商品
        HashMap<String, String> data = new HashMap<>();
        // Type 1 saves under "store_content" and every other type under "agent_content"; for
        // example sourceType 2 sends agent_content mapped to the HTML.
        String key = sourceType != 1 ? "agent_content" : "store_content";
        data.put(key, html);
        // Values below 3 are submitted through savePresenter. Other types finish here with the
        // edited HTML as the result.
        if (sourceType < 3) {
          // Unlike the other branch, this path neither sets a result nor finishes the activity
          // itself.
          savePresenter.submitByType(data, sourceType, true);
        } else {
          setResult(RESULT_OK, new Intent().putExtras(new BUN()
            .putString("content", html)
            .ok()));
          finish();
        }
      } else {
        // Nothing changed, so nothing is sent and no result is set.
        finish();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  public ComplaintPresenter newPresenter() {
    return new ComplaintPresenter();
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_content;
  }

  @Override
  public void initListeners() {
    _TitleBar.getTvRight().setOnClickListener(this::onSaveClick);
  }

  @Override
  protected void initThings(Bundle saveInstanceState) {
    _TitleBar.setView(this);
    // Both extra presenters are created once and attached to this activity, which implements their
    // view callbacks, including arrUploaded.
    if (imageUploadPresenter == null) {
      imageUploadPresenter = new ImageUploadPresenter();
      imageUploadPresenter.attachView(this);
      addInteract(imageUploadPresenter);
    }
    if (savePresenter == null) {
      savePresenter = new SaveInfoPresenter();
      savePresenter.attachView(this);
      addInteract(savePresenter);
    }
    editor = (WebView) findViewById(R.id.editor);
    // Maps editor command names to the toolbar button ids that trigger them, for
    // EditorHelper.setup.
    HashMap<String, Integer> actions = new HashMap<>();
    actions.put("bold", R.id.button_bold);
    actions.put("ol", R.id.button_list_ol);
    actions.put("blockquote", R.id.button_blockquote);
    actions.put("hr", R.id.button_hr);
    actions.put("ul", R.id.button_list_ul);
    actions.put("alignLeft", R.id.button_align_left);
    actions.put("alignCenter", R.id.button_align_center);
    actions.put("alignRight", R.id.button_align_right);
    actions.put("italic", R.id.button_italic);
    actions.put("indent", R.id.button_indent);
    actions.put("outdent", R.id.button_outdent);
    actions.put("code", R.id.button_math);

    actions.put("underline", R.id.button_underline);
    actions.put("strikethrough", R.id.button_strike_through);

    TextView buttonLink = (TextView) findViewById(R.id.button_link);
    TextView buttonImage = (TextView) findViewById(R.id.button_image);
    buttonImage.setOnClickListener(this::chooseImage);

    TextView buttonFontScale = (TextView) findViewById(R.id.button_font_scale);
    // The loaded content is handed to the editor only after setup has wired it to the WebView and
    // toolbar.
    EditorHelper.setup(this, editor, actions, buttonLink, buttonImage, buttonFontScale);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // 获取富文本信息
      content = bundle.getString("content");
      // 每一种内容对应一种类型
      sourceType = bundle.getInt("whitch");
      // 1 uploads as "store", 2 as "agent", and any other value, including 0 when "whitch" is
      // missing, as "goods".
      if (sourceType == 1) {
        contentType = "store";
      } else if (sourceType == 2) {
        contentType = "agent";
      } else {
        contentType = "goods";
      }
      // 放到富文本编辑器里面
      EditorHelper.setContent(content);
    }
  }

  /**
   * Back goes through finishActivity instead of closing at once, so changed content asks for
   * confirmation first.
   */
  @Override
  public void onBackPressed() {
    // 按下返回键
    finishActivity();
  }

  final void confirmDiscard() {
    // Runs 2 s after finishActivity; if confirmExit has not answered by then, it asks for
    // confirmation without knowing whether anything changed.
    if (!closing) {
      closing = true;
      new ConfirmDialog(getContext(), "温馨提示", "还有内容没有保存,确定要退出吗?", "继续", "放弃", (view, d) -> {
      }, (view, d) -> finish(), true);
    }

  }

  // 富文本没有及时返回内容时直接退出
  final void finishIfNoResponse() {
    if (!closing) {
      closing = true;
      finish();
    }
  }

  @Override
  public void finishActivity() {
    SoftInputUtils.hideSoftMethod(_TitleBar);
    // 如果增加了内容,弹出对话框
    // 先通知富文本获得内容然后再退出
    closing = false;
    // The 2-second confirmDiscard fallback below covers an editor that never calls confirmExit.
    EditorHelper.getContent(this::confirmExit);
    editor.postDelayed(this::confirmDiscard, 2000);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Both branches need RESULT_OK; the gallery branch also needs returned data, and the camera
    // branch needs the temp file to be set.
    super.onActivityResult(requestCode, resultCode, data);
    // The picker returns a list of picked paths under EXTRA_RESULT. The camera result uses the temp
    // file written by the camera.
    if (requestCode == ImageSelectorUtils.REQUEST_SELECT && resultCode == RESULT_OK && data != null) {
      // 获取传回来的图片列表
      ArrayList<String> images = data.getStringArrayListExtra(ImageSelectorUtils.EXTRA_RESULT);
      // 上传图片
      imageUploadPresenter.uploadImages(contentType, images);

    } else if (requestCode == ImageSelectorUtils.REQUEST_CAMERA && resultCode == RESULT_OK && ImageSelectorUtils.tempFile != null) {
      // 已经拍过照片了
      String absolutePath = ImageSelectorUtils.tempFile.getAbsolutePath();
      // A camera shot is wrapped in a one-item list so both sources use the same upload call.
      ArrayList<String> images = new AList<String>()
        .add(absolutePath)
        .ok();
      // 上传图片
      imageUploadPresenter.uploadImages(contentType, images);
    }
  }

  @Override
  public void arrUploaded(RES<ArrayList<UploadImage>> res) {
    // Status 1 counts as success, and each returned savepath is inserted as its own img tag in
    // list order; any other status shows the returned info text.
    if (res.status == 1) {
      ArrayList<UploadImage> datas = res.datas;
      for (UploadImage upload : datas) {
        String insert = "<img src='" + upload.savepath + "'></img>";
        EditorHelper.insertHtml(insert);
      }
    } else {
      show(res.info);
    }
  }

  @Override
  public void onScrollEnd() {
    // Returns the content field, which holds the last saved HTML, without asking the editor for
    // its current state.
    setResult(RESULT_OK, new Intent().putExtras(new BUN()
      .putString("content", this.content)
      .ok()));
    finish();
  }
}
