package com.utils;

import android.content.Context;

import com.torverio.utils.Toasts;

import rx.Subscriber;

/**
 * A subscriber for one server answer: next receives it; a failed connection is shown as a toast
 * unless onError is overridden.
 */
public abstract class SB<T> extends Subscriber<T> {
    protected Context context;

    public SB(Context context) {
        this.context = context;
    }

    public abstract void next(T t);

    @Override
    public void onNext(T t) {
        next(t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Toasts.toast(context, "网络错误,请检查您的网络");
    }
}
