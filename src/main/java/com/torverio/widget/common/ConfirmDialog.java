/*
 * Centered confirmation dialog with a title, a message, ensure and cancel buttons, and an optional
 * checkbox. Each constructor stores its texts and listeners and then calls initView. initView
 * reveals only the parts whose text is non-empty, wires the buttons and, if asked, shows the
 * dialog at once. Every button click dismisses first and then passes the clicked view and this
 * dialog to the matching listener, so that listener can still read isChecked.
 */
package com.torverio.widget.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torverio.R;
import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.CheckBoxLayout;

/**
 * 警告信息
 */
public class ConfirmDialog extends BaseDialog {
    public TextView titleView;
    public TextView messageView;
    public Button ensureButton;
    public Button cancelButton;
    @Nullable
    public Button otherButton;
    @Nullable
    public CheckBoxLayout checkBox;
    /**
     * Applied after the cancel text in initView, so true hides the cancel button even when
     * cancelText is set.
     */
    public boolean hideCancel;
    private String message;
    private String title;
    private String cancelText;
    private String ensureText;
    private String otherText;
    private OnViewClickListener ensureListener;
    private OnViewClickListener cancelListener;
    private OnViewClickListener otherListener;
    private boolean showCheckBox = false;
    private boolean dismissOnClick = false;
    /**
     * When true, initView ends by calling show, so the caller does not need to display the dialog
     * separately.
     */
    private boolean showImmediately;


    public ConfirmDialog(Context context, String message, OnViewClickListener ensureListener, boolean showImmediately) {
        // Style 2 selects the centered gravity, theme and animation in BaseDialog.
        super(context, 2);
        this.message = message;
        this.ensureListener = ensureListener;
        this.showImmediately = showImmediately;
        // initView runs here and not from BaseDialog, because the fields above are only assigned
        // after super returns.
        initView(contentView);
    }

    public ConfirmDialog(Context context, String message, String ensureText, OnViewClickListener ensureListener, boolean showImmediately) {
        super(context, 2);
        this.message = message;
        this.ensureText = ensureText;
        this.ensureListener = ensureListener;
        this.showImmediately = showImmediately;
        initView(contentView);
    }

    /**
     * Same as the previous constructor plus hideCancel, which initView applies last to the cancel
     * button.
     */
    public ConfirmDialog(Context context, String message, String ensureText, OnViewClickListener ensureListener, boolean hideCancel,boolean showImmediately) {
        super(context, 2);
        this.message = message;
        this.ensureText = ensureText;
        this.ensureListener = ensureListener;
        this.hideCancel=hideCancel;
        this.showImmediately = showImmediately;
        initView(contentView);
    }
    
    public ConfirmDialog(Context context, String title, String message, String ensureText, String cancelText,
                         OnViewClickListener ensureListener, OnViewClickListener cancelListener, boolean showImmediately) {
        super(context, 2);
        this.title = title;
        this.message = message;
        this.ensureText = ensureText;
        this.cancelText = cancelText;
        this.ensureListener = ensureListener;
        this.cancelListener = cancelListener;
        this.showImmediately = showImmediately;
        initView(contentView);
    }


    /**
     * Full variant; showCheckBox true makes the checkbox visible and unchecked, so its state can
     * be read later through isChecked.
     */
    public ConfirmDialog(Context context, String title, String message, String ensureText, String cancelText, boolean showCheckBox, OnViewClickListener ensureListener, OnViewClickListener cancelListener, boolean showImmediately) {
        super(context, 2);
        this.title = title;
        this.message = message;
        this.ensureText = ensureText;
        this.cancelText = cancelText;
        this.showCheckBox = showCheckBox;
        this.ensureListener = ensureListener;
        this.cancelListener = cancelListener;
        this.showImmediately = showImmediately;
        initView(contentView);
    }


    final void onOtherClick(View view) {
        dismiss();
        if (otherListener != null)
            otherListener.onItemClick(view, this);
    }


    /**
     * Dismisses first; the listener is optional, so with a null cancelListener the click simply
     * closes the dialog.
     */
    final void onCancelClick(View view) {
        dismiss();
        if (cancelListener != null)
            cancelListener.onItemClick(view, this);

    }


    final void onEnsureClick(View view) {
        dismiss();
        if (ensureListener != null)
            ensureListener.onItemClick(view, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit;
    }

    /**
     * The contentView parameter and this.contentView are the same inflated view, since every
     * constructor passes the base field.
     */
    @Override
    protected void initView(View contentView) {
        titleView = this.contentView.findViewById(R.id.tv_title);
        messageView = this.contentView.findViewById(R.id.tv_text);
        ensureButton = this.contentView.findViewById(R.id.btn_ensure);
        cancelButton = this.contentView.findViewById(R.id.btn_cancel);
        otherButton = this.contentView.findViewById(R.id.btn_other);
        checkBox = this.contentView.findViewById(R.id.checkbox_is_check);

        // Each block below only reveals a view; with an empty or null string the view keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(ensureText)) {
            ensureButton.setVisibility(View.VISIBLE);
            ensureButton.setText(ensureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(otherText) && otherButton != null) {
            otherButton.setVisibility(View.VISIBLE);
            otherButton.setText(otherText);
        }
        if (showCheckBox && checkBox != null) {
            checkBox.setVisibility(View.VISIBLE);
            // The checkbox always starts unchecked when it is shown.
            checkBox.setChecked(false);
        }
        if(hideCancel){
            cancelButton.setVisibility(View.GONE);
        }

        // Listeners are set whether or not each button is visible, and each one forwards to one of
        // the three click handlers above.
        ensureButton.setOnClickListener(ConfirmEnsureClickListener.create(this));
        cancelButton.setOnClickListener(ConfirmCancelClickListener.create(this));
        otherButton.setOnClickListener(ConfirmOtherClickListener.create(this));

        if (showImmediately) {
            show();
        }

    }

    /**
     * Gives 50 pixels of decor padding on each side, where BaseDialog's default is 20.
     */
    @Override
    protected int getPaddingHorizontal() {
        return 50;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
