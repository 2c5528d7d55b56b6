/*
 * Single-field text input dialog whose style code is passed straight to BaseDialog. The
 * constructor resolves the title resource, stores the default text and hint, and then binds the
 * views. The ensure click dismisses and reports the EditText and its current text to
 * OnTextConfirmListener, while cancel just dismisses.
 */
package com.torverio.widget.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torverio.R;
import com.torverio.utils.UiUtils;

/**
 * 编辑框对话框
 */
public class EditDialog extends BaseDialog {
    private final OnTextConfirmListener listener;
    private final String title;
    private final String content;
    private final String hint;
    private EditText inputView;
    private TextView titleView;
    private TextView cancelView;
    private TextView ensureView;

    /**
     * @param title          弹窗标题
     * @param defaultContent 显示的文字
     * @param hint           提示
     * @param listener       点击确定的监听
     */
    public EditDialog(Context context, int style, int title, String defaultContent, String hint, OnTextConfirmListener listener) {
        super(context, style);
        // title is a string resource id, resolved here so that initView receives plain text.
        this.title = context.getString(title);
        this.content = defaultContent;
        this.hint = hint;
        this.listener = listener;
        initView(contentView);
    }


    final void onEnsureClick(View view) {
        dismiss();
        // The listener is optional; with none, ensure behaves the same as cancel.
        if (listener != null)
            listener.onTextConfirm(inputView, inputView.getText().toString());
    }


    final void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit;
    }

    @Override
    protected void initView(View contentView) {
        //初始化View

        titleView = contentView.findViewById(R.id.tv_title);
        cancelView = contentView.findViewById(R.id.btn_cancel);
        ensureView = contentView.findViewById(R.id.btn_ensure);
        inputView = contentView.findViewById(R.id.edt_content);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            inputView.setText(content);
            // Puts the cursor after the default text; for "abc" the selection index is 3.
            inputView.setSelection(content.length());
        }
        if (!TextUtils.isEmpty(hint))
            inputView.setHint(hint);


        cancelView.setOnClickListener(EditCancelClickListener.create(this));
        ensureView.setOnClickListener(EditEnsureClickListener.create(this));


    }

    /**
     * Runs from BaseDialog's constructor before this class's fields are set, so it may use only
     * context, which the base assigns first.
     */
    @Override
    protected int getPaddingHorizontal() {
        return UiUtils.dp2px(context, 20);
    }
}
