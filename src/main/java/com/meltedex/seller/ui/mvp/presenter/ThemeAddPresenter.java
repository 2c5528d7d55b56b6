/*
 * loadCategories hands the getCircles request to requestNormalData with a callback that routes
 * results to onListLoaded, which passes them to showCircles. publishTheme shows a progress dialog,
 * posts the theme name and joined content, and shows the server's info. It calls onThemeAddSuccess
 * only on STATUS_OK.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.util.Log;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.req.ReqThemeAdd;
import com.meltedex.seller.ui.mvp.view.CircleThemeAddView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.StrUtils;
import com.torverio.widget.DialogHelper;

import java.util.ArrayList;

public class ThemeAddPresenter extends BasePresenter<CircleThemeAddView> {
    public void loadCategories(){
        requestNormalData(NetEngine.getService().getCircles(), AcceptCallback.create(this));
    }

    /**
     * Casts the result to a raw ArrayList without checking, so any other result type throws
     * ClassCastException. It always returns false.
     */
    final boolean onListLoaded(Object o, String tag) {

        view.showCircles(((ArrayList) o));
        return false;
    }

    public void publishTheme() {
        ReqThemeAdd theme = view.getThemeAddRequest();

        DialogHelper.showProgressDialog(view.getContext(), view.getContext().getString(R.string.publishing));
        // theme_content is joined by StrUtils.jsonStrWith with "," as separator. The theme id
        // travels as the cid query parameter of the URL rather than in the body.
        String imageJson = StrUtils.jsonStrWith(theme.theme_content, ",");
        String url = "http://shop.example/User/Theme?cid="+theme.id;
        Log.d("AddCirclePresenter",imageJson);
        addSubscription(NetEngine.getService().postTheme(url, theme.theme_name,imageJson).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SB(view.getContext()) {
            @Override
            public void next(Object o) {

                RES res = (RES) o;
                view.show(res.info);
                if (res.status == RES.STATUS_OK) {
                    view.onThemeAddSuccess();
                }


            }

            @Override
            public void onCompleted() {
                DialogHelper.dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {

                // Dismisses first so the dialog is closed before SB's own error handling runs.
                DialogHelper.dismissProgressDialog();
                super.onError(e);

            }
        }));
    }
}
