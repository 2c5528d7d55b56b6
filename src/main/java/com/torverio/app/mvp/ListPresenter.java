package com.torverio.app.mvp;

import com.torverio.app.callback.DataAcceptor;
import com.torverio.app.callback.HttpResult;
import com.torverio.app.callback.ResultChecker;
import com.torverio.app.callback.ValueHolder;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A presenter for a paged list. page counts from 1; getData asks for the current page, and each
 * answer goes to the ListDataView: page 1 replaces the list, later pages extend it, and a page
 * that comes back full means more can be loaded.
 */
public abstract class ListPresenter<V> extends BasePresenter<V> {
    public static final int PAGE_SIZE = 10;
    public int page = 1;

    public abstract void getData();

    public void requestDataRefresh() {
        page = 1;
        getData();
    }

    public void requestFirstRefresh() {
        page = 1;
        getListView().showRefreshing(true);
        getData();
    }

    public void loadMore() {
        page++;
        getData();
    }

    protected ListDataView getListView() {
        return (ListDataView) view;
    }

    public void requestPageListData(Observable observable) {
        requestPageListData(observable, null, null, null, false);
    }

    /**
     * keepListOnEmpty leaves the list (and the header it may have) in place when the first page is
     * empty or fails, instead of replacing it with the empty view.
     */
    public void requestPageListData(Observable observable, boolean keepListOnEmpty) {
        requestPageListData(observable, null, null, null, keepListOnEmpty);
    }

    public void requestPageListData(Observable observable, ResultChecker checker) {
        requestPageListData(observable, checker, null, null, false);
    }

    public void requestNormalListData(Observable observable) {
        requestPageListData(observable, null, null, null, false);
    }

    public void requestNormalListData(Observable observable, boolean keepListOnEmpty) {
        requestPageListData(observable, null, null, null, keepListOnEmpty);
    }

    /**
     * cache, when given, shows the first page it keeps before the answer comes and keeps each new
     * first page. A checker that returns true, or an acceptor that returns true, takes the answer
     * over and the list is left as it is.
     */
    public void requestPageListData(Observable observable, final ResultChecker checker, final ValueHolder cache,
                                    final DataAcceptor acceptor, final boolean keepListOnEmpty) {
        final int requestedPage = page;
        if (cache != null && requestedPage == 1) {
            Object cached = cache.getValue();
            if (cached instanceof ArrayList && !((ArrayList) cached).isEmpty()) {
                getListView().showData(cached, true);
            }
        }
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        getListView().showRefreshing(false);
                        // the answer ends the loading state a screen may show (onError(3))
                        getListView().onError(0, null);
                        onPageFailed(requestedPage, "网络错误,请检查您的网络", keepListOnEmpty);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (view == null) {
                            return;
                        }
                        ListDataView listView = getListView();
                        listView.showRefreshing(false);
                        HttpResult result = (HttpResult) o;
                        if (checker != null && checker.check(result)) {
                            return;
                        }
                        if (!isLoginRequired(result)) {
                            // the answer ends the loading state a screen may show (onError(3))
                            listView.onError(0, null);
                        }
                        if (result.isOk()) {
                            Object data = result.getData();
                            if (acceptor != null && acceptor.onAcceptData(data, result.getMsg())) {
                                return;
                            }
                            if (cache != null && requestedPage == 1) {
                                cache.setValue(data);
                            }
                            boolean empty = !(data instanceof ArrayList) || ((ArrayList) data).isEmpty();
                            if (empty && requestedPage == 1 && !keepListOnEmpty) {
                                listView.showError(result.getMsg());
                            } else {
                                listView.showData(data instanceof ArrayList ? data : new ArrayList(), result.isHasMore(PAGE_SIZE));
                            }
                        } else if (isLoginRequired(result)) {
                            listView.onError(5, null);
                        } else {
                            onPageFailed(requestedPage, result.getMsg(), keepListOnEmpty);
                        }
                    }
                }));
    }

    private void onPageFailed(int requestedPage, String msg, boolean keepListOnEmpty) {
        ListDataView listView = getListView();
        if (requestedPage > 1) {
            page = requestedPage - 1;
            listView.updateFooter(true);
            listView.show(msg);
        } else if (keepListOnEmpty) {
            listView.show(msg);
        } else {
            listView.showError(msg);
        }
    }
}
