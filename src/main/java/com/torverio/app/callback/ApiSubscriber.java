/*
 * An RxJava Subscriber that hands each emitted item to the abstract handleData and forwards
 * completion and errors to handleCompleted and handleError, which do nothing unless overridden.
 */
package com.torverio.app.callback;

public abstract class ApiSubscriber<T> extends rx.Subscriber<T> {

    public ApiSubscriber() {

    }

    public abstract void handleData(T data);
    public void handleCompleted() {
    }
    public void handleError(Throwable e) {
    }

    @Override
    public void onCompleted() {
        handleCompleted();
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void onNext(T t) {
        handleData(t);
    }
}
