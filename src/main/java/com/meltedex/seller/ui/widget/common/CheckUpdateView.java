/*
 * Shows the app version as a clickable row. A click runs an update check through an
 * UpdatePresenter created on first use, and onDeviceInfoLongClick swaps the label for device and
 * build details.
 */
package com.meltedex.seller.ui.widget.common;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.presenter.account.UpdatePresenter;
import com.meltedex.seller.ui.mvp.view.PickerView;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.PackageUtils;

public class CheckUpdateView extends LinearLayout implements View.OnClickListener {

    private TextView versionText;
    private UpdatePresenter updatePresenter;
    private BaseView interactor;

    public CheckUpdateView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CheckUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CheckUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /** 长按时显示设备与版本信息 */
    final boolean onDeviceInfoLongClick(View v){
        // Writes the brand, model, device, SDK level, release and app version name, joined by
        // commas. Nothing here restores the V-prefixed label afterwards.
        versionText.setText(Build.BRAND + ","
                + Build.MODEL + "," + Build.DEVICE + "," + Build.VERSION.SDK+","+ Build.VERSION.RELEASE+","
                + PackageUtils.getAppVersionName(getContext()));
        // Returning true marks the long press as consumed, so lifting the finger does not
        // fire onClick and run an update check.
        return true;
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_check_update,this);
        setOrientation(HORIZONTAL);
        versionText = (TextView) findViewById(R.id.tv_version);
        versionText.setText("V"+ PackageUtils.getAppVersionName(context));
        setOnClickListener(this);
        setOnLongClickListener(CheckUpdateLongClickListener.create(this));
    }

    @Override
    public void onClick(View v) {
        // The presenter is created, attached and registered with the interactor only on the first
        // click. setView must already have supplied a BaseView that is also a PickerView, or this
        // block fails.
        if(updatePresenter==null){
            updatePresenter = new UpdatePresenter();
            updatePresenter.attachView((PickerView) interactor);
            interactor.addInteract(updatePresenter);
        }
        // Later clicks reuse the same presenter for each check.
        updatePresenter.checkUpdate(true,false);
    }

    public void setView(BaseView interactor){
        this.interactor = interactor;
    }
}
