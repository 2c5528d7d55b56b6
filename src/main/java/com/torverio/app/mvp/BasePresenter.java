/*
 * attachView and detachView bound a presenter's life: every request started between them joins one
 * CompositeSubscription, and detachView drops the view and unsubscribes them all, while each
 * callback checks view for null first. Every requestNormalData overload supplies defaults and
 * calls request with page false; requestPageNormalData sets page true, so outcomes become view
 * status codes and failures carry a retry listener.
 */
package com.torverio.app.mvp;

import android.content.Context;
import android.view.View;

import com.torverio.app.callback.DataAcceptor;
import com.torverio.app.callback.HttpResult;
import com.torverio.app.callback.ResultChecker;
import com.torverio.widget.DialogHelper;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view it serves and the requests it has running. A request runs off the main thread,
 * its HttpResult comes back on the main thread, and the data of a good result goes to the
 * acceptor; a refused result, a missing login or a failed connection is reported to the view.
 */
public class BasePresenter<V> {
    public V view;
    private CompositeSubscription subscriptions;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Nulling it after unsubscribe matters: an unsubscribed CompositeSubscription
            // immediately unsubscribes anything added later, so the next addSubscription must
            // build a fresh one.
            subscriptions = null;
        }
    }

    public void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * Casts the generic view; a V that does not implement BaseView throws ClassCastException at
     * the first request.
     */
    protected BaseView getBaseView() {
        return (BaseView) view;
    }

    public void requestNormalData(Observable observable) {
        // The cast to DataAcceptor picks the acceptor overload, since a bare null would match both
        // the DataAcceptor and the ResultChecker versions.
        requestNormalData(observable, (DataAcceptor) null, false, -1);
    }

    public void requestNormalData(Observable observable, DataAcceptor acceptor) {
        requestNormalData(observable, acceptor, false, -1);
    }

    public void requestNormalData(Observable observable, ResultChecker checker) {
        requestNormalData(observable, checker, false, -1);
    }

    public void requestNormalData(Observable observable, DataAcceptor acceptor, boolean showDialog) {
        requestNormalData(observable, acceptor, showDialog, -1);
    }

    /**
     * msgRes is the text of the progress dialog shown while showDialog is set; -1 shows it without
     * text.
     */
    public void requestNormalData(Observable observable, DataAcceptor acceptor, boolean showDialog, int msgRes) {
        request(observable, null, acceptor, showDialog, msgRes, false);
    }

    public void requestNormalData(Observable observable, ResultChecker checker, boolean showDialog, int msgRes) {
        request(observable, checker, null, showDialog, msgRes, false);
    }

    /**
     * For data that fills the whole screen: the screen shows its loading state until the answer
     * comes, and its error state, with a retry, when none comes.
     */
    public void requestPageNormalData(Observable observable, DataAcceptor acceptor) {
        request(observable, null, acceptor, false, -1, true);
    }

    private void request(final Observable observable, final ResultChecker checker, final DataAcceptor acceptor,
                         final boolean showDialog, final int msgRes, final boolean page) {
        final BaseView baseView = getBaseView();
        // Status 3 puts the page into its loading state before the request starts; the 0, 1, 4 or
        // 5 sent later replaces it.
        if (page) {
            baseView.onError(3, null);
        }
        if (showDialog) {
            Context context = baseView.getContext();
            DialogHelper.showProgressDialog(context, msgRes == -1 ? null : context.getString(msgRes));
        }
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is closed here on completion and in onError on failure;
                        // onNext leaves it open.
                        if (showDialog) {
                            DialogHelper.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed before the view check so the dialog goes away even after
                        // detachView.
                        if (showDialog) {
                            DialogHelper.dismissProgressDialog();
                        }
                        if (view == null) {
                            return;
                        }
                        if (page) {
                            // Status 1 with a retry listener: the page's error state, whose retry
                            // reissues this same request.
                            getBaseView().onError(1, retry(observable, checker, acceptor, showDialog, msgRes, page));
                        } else {
                            getBaseView().show("网络错误,请检查您的网络");
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        if (view == null) {
                            return;
                        }
                        HttpResult result = (HttpResult) o;
                        // A checker that returns true has handled the result itself; with no
                        // checker, or false, the default handling below runs.
                        if (checker != null && checker.check(result)) {
                            return;
                        }
                        if (result.isOk()) {
                            if (page) {
                                getBaseView().onError(0, null);
                            }
                            if (acceptor != null) {
                                acceptor.onAcceptData(result.getData(), result.getMsg());
                            }
                        } else if (isLoginRequired(result)) {
                            if (page) {
                                // A page shows its login-required state (5); any other request
                                // sends the user to the login screen.
                                getBaseView().onError(5, null);
                            } else {
                                getBaseView().goToLoginActivity();
                            }
                        } else if (page) {
                            getBaseView().onErrorFail(4, result.getMsg(), retry(observable, checker, acceptor, showDialog, msgRes, page));
                        } else if (checker == null) {
                            getBaseView().show(result.getMsg());
                        }
                    }
                }));
    }

    private View.OnClickListener retry(final Observable observable, final ResultChecker checker, final DataAcceptor acceptor,
                                       final boolean showDialog, final int msgRes, final boolean page) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click subscribes again to the same Observable, so it must be one that can
                // be subscribed more than once; the new subscription joins the same set.
                request(observable, checker, acceptor, showDialog, msgRes, page);
            }
        };
    }

    protected boolean isLoginRequired(HttpResult result) {
        // Only a com.utils.RES can ask for login; any other HttpResult counts as not requiring it,
        // unless a subclass overrides this.
        return result instanceof com.utils.RES && ((com.utils.RES) result).isLoginRequired();
    }
}
