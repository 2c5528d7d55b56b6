/*
 * Validates the feedback request taken from the view. If it passes, the request is submitted on an
 * io thread and its result is handled on the main thread.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.text.TextUtils;

import com.meltedex.seller.ui.mvp.model.ReqFeedBack;
import com.meltedex.seller.ui.mvp.view.FeedBackView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.mvp.BasePresenter;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    public void submitFeedback() {
        ReqFeedBack req = view.getFeedBackRequest();
        // Checks run in a fixed order and stop at the first failure, so only one message shows:
        // type, then empty content, then length, then contact.
        if (TextUtils.isEmpty(req.f_type)) {
            view.show("请选择类型");
        } else if (TextUtils.isEmpty(req.f_content)) {
            view.show("内容不能为空");
        } else if (req.f_content.length() > 300) {
            view.show("内容不能超过300字");
        } else if (TextUtils.isEmpty(req.f_contact)) {
            view.show("请填写联系方式");
        } else {
            addSubscription(NetEngine.getService().submitFeedback(
                    req.f_type, req.f_content, req.f_contact).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SB(view.getContext()) {
                @Override
                public void next(Object o) {
                    RES res = (RES) o;
                    view.show(res.info);
                    if (res.status == RES.STATUS_OK) view.finishActivity();
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Every error gets this same fixed message, and super.onError is not called.
                    view.show("提交失败，请稍后重试");
                }
            }));
        }
    }
}
