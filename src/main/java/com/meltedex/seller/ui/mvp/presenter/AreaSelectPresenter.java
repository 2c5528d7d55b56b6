/*
 * getAreaData shows a progress dialog and requests area data with the tag "getArea". Both
 * callbacks return early without a view and otherwise close the dialog. A successful result goes
 * to AreaSelectShowRunnable on a new thread. saveAreaJson stores the result and a "saveArea"
 * timestamp through SPUtil, then posts AreaSelectResetRunnable to the UI thread, where
 * refreshListOnUi can refresh the view.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.app.Activity;

import com.welralia.API;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.view.RefreshableListView;
import com.torverio.app.callback.Callbacks.RequestCallback;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.utils.SPUtil;
import com.torverio.widget.DialogHelper;

public class AreaSelectPresenter extends ListPresenter<RefreshableListView> implements RequestCallback {
    @Override
    public void getData() {

    }

    public void getAreaData() {
        DialogHelper.showProgressDialog(view.getContext(), view.getContext().getString(R.string.loading));
        API.getArea(view.getContext(), this, "getArea");
    }

    @Override
    public void onSuccess(String result, String tag) {
        if (view == null) return;
        DialogHelper.dismissProgressDialog();
        new Thread(AreaSelectShowRunnable.create(this, result)).start();

    }

    final void refreshListOnUi() {
        view.refreshList();
    }

    @Override
    public void onFail(Exception e) {
        if (view == null) return;
        DialogHelper.dismissProgressDialog();
    }


    /**
     * The reset runnable goes through runOnUiThread, so it lands on the UI thread whichever thread
     * calls this. The view's context must be an Activity, or the cast throws ClassCastException.
     */
    final void saveAreaJson(final String result) {
        new SPUtil(view.getContext()).open("json_data").putString("area", result);
        new SPUtil(view.getContext()).open("file").putLong("saveArea", System.currentTimeMillis());
        ((Activity) view.getContext()).runOnUiThread(AreaSelectResetRunnable.create(this));


    }
}
