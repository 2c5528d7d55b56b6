/*
 * Edits one text value. The caller passes the starting text, the key to save it under, a submit
 * type, a title, a hint and an input type as extras, and the screen shows them in a single field.
 * Any text change marks the value as edited. Confirm then submits {fieldKey: trimmed text} through
 * the SaveInfoPresenter, asking first when the title is the company or store name. onScrollEnd
 * returns the trimmed text as the "content" result, and back prompts before dropping a non-empty
 * edited value.
 */
package com.meltedex.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.presenter.SaveInfoPresenter;
import com.meltedex.seller.ui.mvp.view.ScrollEndView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.SoftInputUtils;
import com.torverio.widget.TextField;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

import java.util.HashMap;

public class EditStringActivity extends BaseActivity implements ScrollEndView{


    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.edt_content)
    TextField _EdtContent;
    private String initialContent; // 原来的内容
    private String title;  // 标题
    private String hint;  // 提示文字
    private String fieldKey; // 那个字段
    private int inputType; //输入类型

    /**
     * Submit type read from the "whitch" extra; it stays 0 without extras, and getInt also gives 0
     * when the key is absent.
     */
    private int whichIndex = 0; //提交时的类型
    /**
     * Set by the watcher on any text change and never reset, so typing a character and deleting it
     * again still counts as edited.
     */
    private boolean hasEdited = false; //是否有更改

    /**
     * 需要确定店名一旦保存就不能改变
     */
    void onConfirmClick(View v) {
        if (hasEdited) { //判断店铺名称不能修改
            // The title extra decides this: when it equals the company or store name string, a
            // dialog warns that the name cannot change later, and only its continue handler
            // submits.
            if (getString(R.string.company_name).equals(title) || getString(R.string.store_name).equals(title)) {
                new ConfirmDialog(getContext(), "名称一旦保存不能更改", this::onContinueClick, true);
            } else {
                submitText();
            }
        } else {
            SoftInputUtils.hideSoftMethod(_EdtContent);
            // With no edits there is nothing to save, so the base finishActivity closes without
            // the leave prompt and without setting a result.
            super.finishActivity();
        }
    }

    /**
     * 用户确定放弃修改并离开当前页面
     */
    void onLeaveConfirm(View v, BaseDialog what) {
        // Calls the base finishActivity directly, bypassing this class's override so the prompt is
        // not shown again.
        super.finishActivity();
    }

    static void onLeaveCancel(View v, BaseDialog what) {
    }

    /**
     * 功能: 保存信息
     */
    private void submitText() {
        // The base presenter is cast to SaveInfoPresenter, which holds because createPresenter
        // returns one; whichIndex selects the submit type.
        HashMap<String, String> params = new HashMap<>();
        // The text is trimmed before it is sent, so "  abc " is saved as "abc"; fieldKey is null
        // if no extras were passed.
        params.put(fieldKey, _EdtContent.getText().toString().trim());
        ((SaveInfoPresenter) presenter).submitByType(params, whichIndex, true);
    }

    void onContinueClick(View v, BaseDialog what) {
        submitText();
    }

    public SaveInfoPresenter newPresenter() {
        return new SaveInfoPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onScrollEnd() {
        SoftInputUtils.hideSoftMethod(_EdtContent);
        // The result holds the trimmed text under "content", the same key the caller used for the
        // starting text.
        setResult(Activity.RESULT_OK, new Intent().putExtras(new BUN().putString("content", _EdtContent.getText().toString().trim()).ok()));
        super.finishActivity();
    }

    // 有未保存的修改时先询问是否放弃
    @Override
    public void finishActivity() {
        SoftInputUtils.hideSoftMethod(_EdtContent);
        // Empty or blank text closes at once even after edits, so clearing the field and pressing
        // back drops the change without asking.
        if (TextUtils.isEmpty(_EdtContent.getText().toString().trim())) {
            super.finishActivity();
            return;
        } else {
            if (hasEdited) {
                new ConfirmDialog(getContext(), "温馨提示", "还有内容没有保存,确定要退出吗?", "继续", "放弃", EditStringActivity::onLeaveCancel, this::onLeaveConfirm, true);
            } else {
                super.finishActivity();
            }
        }
    }

    @Override
    public void initListeners() {
        _TitleBar.getTvRight().setOnClickListener(this::onConfirmClick);
        _EdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does anything; the other two callbacks are left empty.
                hasEdited = true;
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initialContent = bundle.getString("content");
            fieldKey = bundle.getString("field");
            whichIndex = bundle.getInt("whitch");
            title = bundle.getString("title");
            hint = bundle.getString("hint");
            // Falls back to plain text when no input_type extra is given; the input type is
            // applied before the starting text is set.
            inputType = bundle.getInt("input_type", InputType.TYPE_CLASS_TEXT);
            _EdtContent.setInputType(inputType);
            _EdtContent.setHint(hint);
            if (!TextUtils.isEmpty(initialContent)) {
                _EdtContent.setText(initialContent);
                // Puts the cursor after the last character of the starting text, for example at
                // position 5 for "hello".
                _EdtContent.setSelection(initialContent.length(), initialContent.length());
            }
            if (!TextUtils.isEmpty(title)) {
                _TitleBar.setTitle(title);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through finishActivity so an unsaved edit triggers the prompt.
        this.finishActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_string;
    }
}
