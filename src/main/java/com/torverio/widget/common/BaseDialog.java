/*
 * Base for window-style dialogs. A style code picked at construction chooses gravity, enter and
 * exit animation, and theme together. The constructor inflates the subclass layout, builds the
 * Dialog and sizes its window to full width with wrapped height. Subclasses supply the layout id,
 * may override the padding hooks, and call initView themselves once their own fields are set.
 * Touching outside does not cancel the dialog.
 */
package com.torverio.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torverio.R;
import com.torverio.app.mvp.BaseView;

/**
 * 对话框基类
 */
public abstract class BaseDialog implements Dialogable {
    public Context context;
    public Dialog dialog;
    public View contentView;
    public BaseView host;
    /**
     * Style code read by the three switch methods: 1 is bottom, 2 is center and 3 is top; any
     * other value falls back to the same choices as 1.
     */
    private int style = 1;


    public BaseDialog(Context context, int style) {
        this.context = context;
        this.style = style;
        init();
    }


    /**
     * Called from the constructor, so an overridden getLayoutId and the padding hooks run before
     * any subclass field is assigned.
     */
    private void init() {
        if (context instanceof BaseView)
            host = (BaseView) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(getLayoutId(), null);
        dialog = new Dialog(context, getThemeStyle());
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // setPadding takes pixels, so the hook values are raw pixel counts; the horizontal value
        // is applied to both the left and right sides.
        dialogWindow.getDecorView().setPadding(getPaddingHorizontal(), getPaddingTop(), getPaddingHorizontal(),
                getPaddingBottom());
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = getGravity();
        p.windowAnimations = getAnimationStyle();
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);
    }


    private int getGravity() {
        int gravity;
        switch (style) {
            case 1:
            default:
                gravity = Gravity.BOTTOM;
                break;
            case 2:
                gravity = Gravity.CENTER;
                break;
            case 3:
                gravity = Gravity.TOP;
                break;
        }
        return gravity;
    }

    private int getAnimationStyle() {
        int animationStyle;
        switch (style) {
            case 1:
            default:
                animationStyle = R.style.dialogAnim;
                break;
            case 2:
                animationStyle = R.style.dialogAnimCenter;
                break;
            case 3:
                animationStyle = R.style.dialogAnimTop;
                break;
        }
        return animationStyle;
    }


    /**
     * Example: style 2 gives theme dialog_progress, which the two methods above pair with CENTER
     * gravity and dialogAnimCenter.
     */
    private int getThemeStyle() {
        int style;
        switch (this.style) {
            case 1:
            default:
                style = R.style.dialog;
                break;
            case 2:
                style = R.style.dialog_progress;
                break;
            case 3:
                style = R.style.dialog_top;
                break;
        }
        return style;
    }

    public abstract int getLayoutId();

    /**
     * Returns this so the call can be chained.
     */
    public BaseDialog setHost(BaseView host) {
        this.host = host;
        return this;
    }


    protected abstract void initView(View contentView);


    protected int getPaddingHorizontal() {
        return 20;
    }

    protected int getPaddingBottom() {
        return 0;
    }

    protected int getPaddingTop() {
        return 0;
    }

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
