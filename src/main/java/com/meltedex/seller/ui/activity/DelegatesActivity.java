/*
 * Lets the user build a list of agency-name tags. The initial tags come from a comma-separated
 * "content" extra, and each name typed into the text field is added as a further tag. The confirm
 * button either submits all tags under the key from the "field" extra or simply closes. A static
 * hasChanges flag records whether a tag was added; onAddClick sets it and the closing paths clear
 * it. onScrollEnd, the ScrollEndView callback, returns the tag string as the "content" result, and
 * back goes through finishActivity, which prompts only when unsaved tags exist.
 */
package com.meltedex.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.presenter.RefundPresenter;
import com.meltedex.seller.ui.mvp.presenter.SaveInfoPresenter;
import com.meltedex.seller.ui.mvp.view.ChoiceView;
import com.meltedex.seller.ui.mvp.view.ScrollEndView;
import com.meltedex.seller.ui.widget.common.TagsView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.SoftInputUtils;
import com.torverio.widget.TextField;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

import java.util.HashMap;

/**
 * 功能:添加代理名称的 Activity
 */
public class DelegatesActivity extends BaseActivity implements ChoiceView, ScrollEndView {

    /**
     * Static, so one value is shared by every instance of this activity and outlives any single
     * one; the closing paths below reset it to false so the next screen does not start out marked
     * as changed.
     */
    public static boolean hasChanges = false; //是否有改变过
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.edt_agency)
    TextField _EdtAgency;
    @BindView(R.id.img_add)
    ImageView _ImgAdd;
    @BindView(R.id.tag_flow_layout)
    TagsView _TagFlowLayout;
    private SaveInfoPresenter infoPresenter;
    /**
     * Key under which the tag string is submitted; read from the "field" extra and stays null if
     * the activity was started without extras.
     */
    private String fieldKey;


    /**
     * 确定点击
     */
    void onConfirmClick(View v) {
        String tags = _TagFlowLayout.getmTagDatasStr();
        // Only when a tag was added is the map {fieldKey: tags} submitted with type 2, and the
        // screen is not closed here; otherwise the keyboard is hidden and the screen finishes
        // without setting any result.
        if (hasChanges) { // 有改变就提交到后台去存在在交给接口回调处理
            HashMap<String, String> params = new HashMap<>();
            params.put(fieldKey, tags);
            infoPresenter.submitByType(params, 2, true);
        } else {
            SoftInputUtils.hideSoftMethod(_EdtAgency);
            hasChanges = false;
            finish();
        }
    }

    /**
     * 添加代理名字
     */
    void onAddClick(View v) {
        // Trimmed first, so input made only of spaces counts as empty and shows the warning
        // instead of adding a blank tag.
        String name = _EdtAgency.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            hasChanges = true;
            _TagFlowLayout.addTag(name);
            // Clearing the field lets the next name be typed at once; no duplicate check is made
            // here before the tag is added.
            _EdtAgency.setText("");
        } else {
            show("代理名称不能为空");
        }
    }

    /**
     * 用户确定放弃修改并离开当前页面
     */
    void onLeaveConfirm(View v, BaseDialog what) {
        // Resets the flag, then calls the base finishActivity directly, skipping this class's
        // override so the leave prompt does not open again.
        hasChanges = false;
        super.finishActivity();
    }

    /**
     * Empty handler for the continue choice: the user stays on the screen and hasChanges keeps its
     * value.
     */
    static void onLeaveCancel(View v, BaseDialog what) {
    }


    /**
     * The base class's presenter is a RefundPresenter; saving goes through the separate
     * infoPresenter built in initThings, not through this one.
     */
    public RefundPresenter newPresenter() {
        return new RefundPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * 返回标签内容并关闭页面
     */
    @Override
    public void onScrollEnd() {
        SoftInputUtils.hideSoftMethod(_EdtAgency);
        // Returns RESULT_OK with the current tag string under "content", the same key the caller
        // used to pass the starting tags in.
        setResult(Activity.RESULT_OK, new Intent().putExtras(
                new BUN()
                        .putString("content", _TagFlowLayout.getmTagDatasStr())
                        .ok()));
        hasChanges = false;
        finish();
    }


    // 有未保存的标签时先询问是否放弃
    @Override
    public void finishActivity() {
        SoftInputUtils.hideSoftMethod(_EdtAgency);
        // Three cases: no tags closes at once; tags with unsaved additions open the prompt; tags
        // with nothing new close via finish(). For example, opened with "a,b" and nothing added,
        // hasChanges is false, so the screen closes without a dialog.
        if (TextUtils.isEmpty(_TagFlowLayout.getmTagDatasStr())) {
            hasChanges = false;
            super.finishActivity();
            return;
        } else {
            if (hasChanges) {
                // The screen stays open until the user picks the handler that calls
                // onLeaveConfirm.
                new ConfirmDialog(getContext(), "温馨提示", "还有内容没有保存,确定要退出吗?", "继续", "放弃", DelegatesActivity::onLeaveCancel, this::onLeaveConfirm, true);
            } else {
                hasChanges = false;
                finish();
            }
        }
    }

    @Override
    public void initListeners() {
        _ImgAdd.setOnClickListener(this::onAddClick);
        // The title bar's right text view serves as the confirm button.
        _TitleBar.getTvRight().setOnClickListener(this::onConfirmClick);

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);

        //添加初始代理名字
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String content = bundle.getString("content");
            fieldKey = bundle.getString("field"); //提交保存时的key
            if (!TextUtils.isEmpty(content)) {
                if (content.contains(",")) { //若包含则是多标签
                    // The pattern [,] is a single comma and empty pieces are skipped, so "a,,b,"
                    // yields the tags a and b.
                    String[] tagArr = content.split("[,]");
                    for (String tag : tagArr) {
                        if (!TextUtils.isEmpty(tag)) {
                            _TagFlowLayout.addTag(tag);
                        }
                    }
                } else {
                    _TagFlowLayout.addTag(content);
                }
            }
        }

        // The null check keeps a repeated initThings call from building a second presenter; the
        // presenter is attached to this activity as its view and registered through addInteract.
        if (infoPresenter == null) {
            infoPresenter = new SaveInfoPresenter();
            infoPresenter.attachView(this);
            addInteract(infoPresenter);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through finishActivity so unsaved tags trigger the same prompt.
        this.finishActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_delegates;
    }
}
