/*
 * Resets the password for a phone number after checking that the new password is not empty. On
 * success it shows the server message, stores the new password under "login" and finishes the
 * activity.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.view.EmptyView;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.SPUtil;
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.Toasts;

public class ChangePasswordPresenter extends BasePresenter<EmptyView> {

    /**
     * Reached through PasswordChangeCallback, which carries the submitted password. The error
     * string becomes the toast text.
     */
    boolean onPasswordChanged(String passwd, Object object, String error) {
        view.toast(error);
        SPUtil.open(view.getContext(), "login").putString("pwd", passwd);
        view.finishActivity();
        return false;
    }

    public void changePassword(String phoneNumber, String passwd, View btn) {
        // The keyboard is hidden before validation, on both the empty and the submit path.
        SoftInputUtils.hideSoftMethod(btn);
        // TextUtils.isEmpty treats null and "" alike; both show the prompt and send no request.
        if (TextUtils.isEmpty(passwd))
            Toasts.show(view.getContext(), btn, R.string.write_new_pwd);
        else
            requestNormalData(NetEngine.getService().resetPassword(phoneNumber, passwd), PasswordChangeCallback.create(this, passwd), true, R.string.submmitting);
    }
}
