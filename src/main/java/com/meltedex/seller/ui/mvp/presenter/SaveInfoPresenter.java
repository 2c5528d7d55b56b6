/*
 * Sends edits to the server and signals success to a ScrollEndView through onScrollEnd.
 * submitByType picks one of three service calls and attaches a doOnSubscribe action that shows a
 * saving dialog, either unconditionally or depending on savingEnabled. submitAttributes sends nine
 * positional values. The onPost callbacks handle a raw JSON reply delivered through
 * ResultCallback. Each path dismisses the progress dialog when its request completes or fails.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.view.ScrollEndView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.callback.ResultCallbacks.ResultCallback;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveInfoPresenter extends BasePresenter<ScrollEndView> implements ResultCallback {
    /**
     * Each submitByType call sets this flag. The dialog actions read it later, when their
     * subscription starts, instead of capturing it per call; type 0 never consults it.
     */
    private boolean savingEnabled;
    @Override
    public void onPostError(Exception error, String tag) {
        if (view == null) return;
        DialogHelper.dismissProgressDialog();
    }

    /**
     * Reads status and info from the raw JSON. info is shown for any status, and only a status
     * equal to RES.STATUS_OK calls onScrollEnd. Unparseable JSON is only logged, and the dialog
     * has already been dismissed by then.
     */
    @Override
    public void onPostSuccess(String result, String tag) {
        if (view == null) return;
        DialogHelper.dismissProgressDialog();
        JSONObject obj = null;
        try {
            obj = new JSONObject(result);
            int status = obj.optInt("status");
            String info = obj.optString("info");
            view.show(info);
            if(status == RES.STATUS_OK) {
                view.onScrollEnd();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list must hold at least nine entries, read by position 0 to 8 into editAgentImages.
     * Fewer entries throw IndexOutOfBoundsException, and entries past index 8 are ignored.
     */
    public void submitAttributes(ArrayList<KeyValue> list) {
        DialogHelper.showProgressDialog(view.getContext(), view.getContext().getString(R.string.saving));

        addSubscription(NetEngine.getService().editAgentImages(list.get(0).value, list.get(1).value, list.get(2).value, list.get(3).value,
                list.get(4).value, list.get(5).value, list.get(6).value, list.get(7).value, list.get(8).value).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SB(view.getContext()) {
            @Override
            public void next(Object o) {
                RES res = (RES) o;
                if (res.isOk(view.getContext()))
                    view.onScrollEnd();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogHelper.dismissProgressDialog();
            }

            @Override
            public void onCompleted() {
                DialogHelper.dismissProgressDialog();
            }
        }));
    }

    /**
     * type selects the service call: 0 uses editUser, 1 editStore and 2 editAgent. Any other value sends
     * nothing. The dialog flag matters only for types 1 and 2; type 0 always shows the saving
     * dialog.
     */
    public void submitByType(HashMap<String,String> params, int type, boolean dialog) {
        // Stored before subscribing because the dialog actions read the field only when
        // doOnSubscribe fires.
        savingEnabled = dialog;
        switch (type) {
            case 0:
                // The first subscribeOn keeps the request on an io thread. The later
                // subscribeOn(mainThread) makes the doOnSubscribe dialog action run on the main
                // thread, and results are observed there too. Types 1 and 2 repeat this chain
                // shape.
                addSubscription(
                        NetEngine.getService().editUser(params)
                                .subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(CheckSubmitDialogAction.create(this)).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new SB(view.getContext()) {
                                    // Unlike types 1 and 2, no info toast appears here; success is
                                    // decided by res.isOk with the context rather than by
                                    // comparing status.
                                    public void handleResult(RES res) {
                                        if (view != null && res.isOk(view.getContext())) {
                                            view.onScrollEnd();
                                        }
                                    }
                                    public void next(final Object o) { handleResult((RES) o); }
                                    public void onError(Throwable e) { super.onError(e); DialogHelper.dismissProgressDialog(); }
                                    public void onCompleted() { DialogHelper.dismissProgressDialog(); }
                                })
                );
                break;
            case 1:
                // Shows the dialog only if dialog was true, via CreateSubmitDialogAction and
                // showSavingIfNeeded.
                addSubscription(
                        NetEngine.getService().editStore(params)
                                .subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(CreateSubmitDialogAction.create(this)).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new SB(view.getContext()) {
                                    // res.info is toasted for any status, and only STATUS_OK
                                    // triggers onScrollEnd.
                                    public void handleResult(RES res) {
                                        if (view != null) {
                                            view.toast(res.info);
                                            if (res.status == RES.STATUS_OK) {
                                                view.onScrollEnd();
                                            }
                                        }
                                    }
                                    public void next(final Object o) { handleResult((RES) o); }
                                    public void onError(Throwable e) { super.onError(e); DialogHelper.dismissProgressDialog(); }
                                    public void onCompleted() { DialogHelper.dismissProgressDialog(); }
                                })
                );
                break;
            case 2:
                // Same handling as type 1, but the dialog check goes through
                // EditSubmitDialogAction and showSavingOnEdit.
                addSubscription(
                        NetEngine.getService().editAgent(params)
                                .subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(EditSubmitDialogAction.create(this)).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new SB(view.getContext()) {
                                    public void handleResult(RES res) {
                                        if (view != null) {
                                            view.toast(res.info);
                                            if (res.status == RES.STATUS_OK) {
                                                view.onScrollEnd();
                                            }
                                        }
                                    }
                                    public void next(final Object o) { handleResult((RES) o); }
                                    public void onError(Throwable e) { super.onError(e); DialogHelper.dismissProgressDialog(); }
                                    public void onCompleted() { DialogHelper.dismissProgressDialog(); }
                                })
                );
                break;
        }
    }

    /**
     * Reached from CheckSubmitDialogAction on the main thread, and needs a non-null view because
     * it reads the view's context.
     */
    final void showSaving() {
        DialogHelper.showProgressDialog(view.getContext(), view.getContext().getString(R.string.saving));
    }

    /**
     * Gated on savingEnabled; reached from EditSubmitDialogAction for type 2.
     */
    final void showSavingOnEdit() {
        if (savingEnabled)
            DialogHelper.showProgressDialog(view.getContext(), view.getContext().getString(R.string.saving));
    }

    /**
     * Same gate, reached from CreateSubmitDialogAction for type 1.
     */
    final void showSavingIfNeeded() {
        if (savingEnabled)
            DialogHelper.showProgressDialog(view.getContext(), view.getContext().getString(R.string.saving));
    }
}
