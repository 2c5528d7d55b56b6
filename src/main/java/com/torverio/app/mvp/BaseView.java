package com.torverio.app.mvp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * What every screen offers its presenters: messages, the error and empty states, closing itself and
 * the way to the login screen.
 */
public interface BaseView {
    Context getContext();

    void show(String message);

    void toast(String message);

    void toast(int resId);

    void finishActivity();

    void addInteract(BasePresenter interact);

    void onError(int status, View.OnClickListener listener);

    void onError(int status, String errorText, String descText, Drawable icon, String action, View.OnClickListener listener);

    void onErrorFail(int status, View.OnClickListener listener);

    void onErrorFail(int status, String msg, View.OnClickListener listener);

    void goToLoginActivity();
}
