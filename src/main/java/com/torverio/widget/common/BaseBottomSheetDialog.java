/*
 * Base for bottom-sheet dialogs: the constructor inflates the subclass layout into a
 * BottomSheetDialog, and the subclass then binds its views through initView, which this base never
 * calls itself.
 */
package com.torverio.widget.common;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.torverio.app.mvp.BaseView;

public abstract class BaseBottomSheetDialog implements Dialogable {
    public Context context;
    public View contentView;
    public BaseView host;
    private BottomSheetDialog dialog;

    public BaseBottomSheetDialog(Context context) {
        this.context = context;
        init();
    }

    /**
     * Runs inside the constructor, so getLayoutId is called before any subclass field is assigned
     * and must return a constant. host stays null unless the context is a BaseView.
     */
    private void init() {
        if (context instanceof BaseView)
            host = (BaseView) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(getLayoutId(), null);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(contentView);
    }

    public abstract int getLayoutId();

    protected abstract void initView(View contentView);


    /**
     * 弹出对话框
     */
    public Dialogable show() {
        dialog.show();
        return this;
    }

    /**
     * 消失
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
