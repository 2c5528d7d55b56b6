/*
 * Deletes a list entry in three steps. confirmDelete opens a confirmation dialog, and a confirm
 * click reaches delete, which sends a removeTheme request. The response is then turned into a
 * message plus a view update for the removed position.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.view.View;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.view.IndexView;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

public class DeleteItemPresenter extends BasePresenter<IndexView> {

    // 弹出确认框，确认后删除该项
    public void confirmDelete(final String id, final int index) {

        new ConfirmDialog(
                view.getContext(),
                "确定要删除吗?",
                DeleteConfirmCallback.create(this, id, index),
                true);
    }
    /**
     * Only id and index are used here; index travels on to the response callback so the view can
     * update that row.
     */
    final void delete(final String id,
                      final int index, View v, BaseDialog dialog){

        requestNormalData(NetEngine.getService().removeTheme(id),
                DeleteDataCallback.create(this, index),
                true,
                R.string.deleting);
    }

    /**
     * Shows the server message and tells the view which index was removed; it returns false in
     * every case, whatever data holds.
     */
    final boolean handleDeleteResponse(final int index, final Object data, String msg){
        view.show(msg);
        view.showIndex(index);
        return false;
    }
}
