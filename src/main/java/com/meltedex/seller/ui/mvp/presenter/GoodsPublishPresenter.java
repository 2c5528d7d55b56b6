/*
 * Loads a product for editing and publishes a new or edited one. loadGoods hands the fetched Goods
 * to the view. publishGoods picks a create or update URL from the id and pads the photo array to
 * 11 slots. It sends the fields and photos on an IO thread and handles the result on the main
 * thread. On success it clears ProductManageListActivity.good_id and tells the view.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.older.personcenter.product.ProductManageListActivity;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.meltedex.seller.ui.mvp.view.GoodsDetailView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAcceptor;
import com.torverio.utils.Toasts;
import com.torverio.widget.DialogHelper;

import java.util.Arrays;

public class GoodsPublishPresenter extends BasePresenter<GoodsDetailView> {
    /**
     * Casts the accepted data to Goods, so the goods request must yield that type.
     */
    final boolean showGoodsDetail(Object t, String id) {
        view.setGoodsDetail((Goods) t);
        return false;
    }

    public void loadGoods(String id) {
        requestNormalData(NetEngine.getService().getGoods(id), new DataAcceptor() {
            @Override
            public boolean onAcceptData(Object t, String id) {
                return showGoodsDetail(t, id);
            }
        });
    }

    /**
     * id must be non-null. coverIndex selects the photo sent first and must satisfy 0 <= coverIndex
     * < max(11, photo.length).
     */
    public void publishGoods(String classId, String classId1, String classId2, String goodsName, String className, String goodsPrice, String transmit, String quality, String color, String size1, String size2, String size3, String goodsBody, String[] photo, String id, String isSpecial, int coverIndex) {
        String action_url;
        // An empty id creates a product at "User/Goods"; an id such as "42" updates it at
        // "User/Goods?id=42".
        if (id.equals("")) {
            action_url = "User/Goods";
        } else {
            action_url = "User/Goods?id=" + id;
        }
        // pad the photo slots to 11 entries with empty strings
        if (photo.length < 11) {
            // With 3 photos, slots 3 to 10 become empty strings; arrays of 11 or more are left as
            // given.
            int length = photo.length;
            photo = Arrays.copyOf(photo, 11);
            for (int i = length; i < 11; i++) {
                photo[i] = "";
            }
        }
        // Arguments do not follow parameter order. className comes before goodsName, isSpecial
        // follows transmit, and photo[coverIndex] precedes photo[0] to photo[8].
        addSubscription(NetEngine.getService().publishGoods(action_url, classId, classId1, classId2, className, goodsName, goodsPrice, transmit, isSpecial, quality, color, size1, size2, size3, goodsBody, photo[coverIndex], photo[0], photo[1], photo[2], photo[3], photo[4], photo[5], photo[6], photo[7], photo[8])
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    // Shows the server's info text whatever the status; only an OK status resets
                    // the shared good_id and reports success.
                    public void handleResult(RES res) {
                        Toasts.show(view.getContext(), null, res.info);
                        if (res.status == RES.STATUS_OK) {
                            ProductManageListActivity.good_id = "";
                            view.publishSuccess();
                        }
                    }

                    @Override
                    public void next(Object o) {
                        handleResult((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Both completion and error dismiss the progress dialog, so it closes
                        // whether or not the request succeeds.
                        DialogHelper.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.dismissProgressDialog();
                        // After dismissing, the base SB error handling still runs.
                        super.onError(e);
                    }
                }));
    }

    public GoodsPublishPresenter() {
    }

}
