/*
 * Acts as a logout button. A click opens a ConfirmDialog with the logout question, and
 * onLogoutConfirmed runs logout through a LogoutPresenter that a caller supplies with
 * setLogoutInter.
 */
package com.meltedex.seller.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.presenter.account.LogoutPresenter;
import com.torverio.app.mvp.BaseView;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

public class ExitView extends Button implements View.OnClickListener {

    private BaseView interactor;
    private LogoutPresenter logoutPresenter;

    public ExitView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public ExitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ExitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        setOnClickListener(this);
    }

    final void onLogoutConfirmed(View v, BaseDialog dialog) {
        // Logs out only when a presenter has been set; otherwise this does nothing.
        if(logoutPresenter!=null){
            logoutPresenter.logout();
        }
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each click, with a callback bound to this view and true as its
        // last argument; it is not kept in a field.
        new ConfirmDialog(getContext(),getContext().getString(R.string.are_you_sure_to_logout), ExitViewCallback.create(this), true);
    }

    public void setLogoutInter(LogoutPresenter logoutPresenter){
        this.logoutPresenter = logoutPresenter;
    }

    public void setView(BaseView interactor){
        this.interactor = interactor;
    }
}
