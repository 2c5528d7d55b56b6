/*
 * A single shared, stateless listener that forwards every dialog click to UpdatePresenter's static
 * cancelRequest with the clicked view and dialog.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class SharedClickListener implements OnViewClickListener {

    /**
     * Created once when the class loads; getInstance always returns this same object.
     */
    private static final SharedClickListener INSTANCE = new SharedClickListener();

    private SharedClickListener() {
    }

    public static OnViewClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onItemClick(View view, BaseDialog dlg) {
        UpdatePresenter.cancelRequest(view, dlg);
    }
}
