package com.meltedex.seller.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.meltedex.seller.R;
import com.torverio.widget.LVCircularCD;

/**
 * A small loading dialog: the spinning progress view of dialog_progress, without a tip text.
 * cancelable decides whether back and a tap outside close it.
 */
public class LoadingDialog extends Dialog {

    private LVCircularCD progressView;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.dialog_progress);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        setContentView(layout);
        progressView = (LVCircularCD) layout.findViewById(R.id.lv);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void show() {
        super.show();
        progressView.startAnim();
    }
}
