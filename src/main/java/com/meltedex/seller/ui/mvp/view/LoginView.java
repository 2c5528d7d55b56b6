/*
 * Supplies the ReqLogin from the form, fills the form from a string-keyed map, and is told when
 * login finishes.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.req.ReqLogin;
import com.torverio.app.mvp.BaseView;

import java.util.HashMap;

public interface LoginView extends BaseView{
    ReqLogin getLoginRequest();
    void onLoginFinished();
    void fillLoginForm(HashMap<String, Object> stringObjectHashMap);
}
