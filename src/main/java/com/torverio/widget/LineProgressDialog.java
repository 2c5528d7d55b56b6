/*
 * Progress dialog built on BaseDialog, with a title, a line progress view and optional cancel and
 * confirm buttons. Constructors store the title, button texts and listeners before calling
 * initView on the inherited contentView, so the setup sees them. Each button click goes through a
 * small listener class back into this dialog. The dialog dismisses itself and then calls the
 * matching listener with the clicked view and itself. setProgress passes values straight to the
 * progress view.
 */
package com.torverio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torverio.R;
import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

public class LineProgressDialog extends BaseDialog {

	public TextView titleView;
	public LVLineWithText progressBar;
	public Button confirmButton;
	public Button cancelButton;
	public String title;
	public String confirmText;
	public String cancelText;
	public OnViewClickListener confirmListener;
	public OnViewClickListener cancelListener;

	/**
	 * Title-only form: both listeners stay null, so both buttons are hidden.
	 */
	public LineProgressDialog(Context context, String title) {
		super(context, 2);
		this.title = title;
		initView(contentView);
	}

	public LineProgressDialog(Context context, String title, String cancelText, String confirmText, OnViewClickListener cancelListener, OnViewClickListener confirmListener) {
		super(context, 2);
		this.title = title;
		this.cancelText = cancelText;
		this.confirmText = confirmText;
		this.cancelListener = cancelListener;
		this.confirmListener = confirmListener;
		initView(contentView);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_line_progress;
	}
	
	public void setProgress(int progress) {
		progressBar.setValue(progress);
	}

	@Override
	protected void initView(View view) {
		titleView = (TextView) view.findViewById(R.id.tv_title);
		progressBar = (LVLineWithText) view.findViewById(R.id.lvline);
		confirmButton = (Button) view.findViewById(R.id.btn_ensure);
		cancelButton = (Button) view.findViewById(R.id.btn_cancel);


		// A button whose listener is null is hidden, so a user click only reaches onCancelClick or
		// onConfirmClick when that listener exists.
		if (cancelListener == null) {
			cancelButton.setVisibility(View.GONE);
		}

		if (confirmListener == null) {
			confirmButton.setVisibility(View.GONE);
		}

		
		cancelButton.setOnClickListener(CancelButtonListener.create(this));
		
		confirmButton.setOnClickListener(ConfirmButtonListener.create(this));

		// Empty or null texts leave the layout's own labels in place.
		if (!TextUtils.isEmpty(cancelText)) {
			cancelButton.setText(cancelText);
		}

		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}

		if (!TextUtils.isEmpty(confirmText)) {
			confirmButton.setText(confirmText);
		}
		dialog.setCanceledOnTouchOutside(false);
	}

	final void onConfirmClick(View v) {
		dismiss();
		confirmListener.onItemClick(v, this);
	}

	final void onCancelClick(View v) {
		dismiss();
		cancelListener.onItemClick(v, this);
	}
}
