/*
 * Sends register, mobile-login and WeChat-login requests and, when one succeeds, saves the member
 * name and password in the "login" preferences and then calls the view's onLoginFinished. Each
 * request method builds a parameter map and passes a callback object that holds the name and
 * password. When the response arrives, that callback hands the name and password to the matching
 * on...Success method, because the response only comes in as an object and an error string. Only
 * the mobile-login path sets MApp.loggedIn.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.view.ReloadView;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.SPUtil;

import java.util.HashMap;

public class AccountPresenter extends BasePresenter<ReloadView> {

    /**
     * Reached through WxLoginSuccessCallback. The response object and error are ignored: the name
     * and password passed to wxLogin are stored instead.
     */
    final boolean onWxLoginSuccess(String memberName, String password, Object data, String error) {
        SPUtil spUtil = new SPUtil(view.getContext()).open("login");
        spUtil.putString("user_name", memberName);
        spUtil.putString("pwd", password);
        view.onLoginFinished();
        return false;
    }

    /**
     * Reached through RegisterSuccessCallback. Registration stores the credentials the same way a
     * login does, but leaves MApp.loggedIn as it was.
     */
    final boolean onRegisterSuccess(String memberName, String password, Object object, String error) {
        SPUtil spUtil = new SPUtil(view.getContext()).open("login");
        spUtil.putString("user_name", memberName);
        spUtil.putString("pwd", password);
        view.onLoginFinished();
        return false;
    }

    final boolean onLoginSuccess(String memberName, String password, Object object, String error) {
        // Set only on this path; the register and WeChat success handlers do not touch it.
        MApp.loggedIn = true;
        SPUtil spUtil = new SPUtil(view.getContext()).open("login");
        spUtil.putString("user_name", memberName);
        spUtil.putString("pwd", password);
        view.onLoginFinished();
        return false;
    }

    public void register(final String memberName, final String password, final String memberType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("member_name", memberName);
        map.put("member_passwd", password);
        map.put("member_type", memberType);
        // memberType is sent to the server but not kept. Only the name and password reach the
        // success callback.
        requestNormalData(NetEngine.getService().register(map), RegisterSuccessCallback.create(this, memberName, password), true, R.string.registering);
    }

    public void login(String mobileNumber, String captcha, String password, final String memberName, final String memberType) {
        // All five values go into one map, so a null argument is stored as a null value under its
        // key.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobileNumber);
        params.put("code", captcha);
        params.put("member_passwd", password);
        params.put("member_name", memberName);
        params.put("member_type", memberType);
        requestNormalData(NetEngine.getService().loginWithMobile(params), LoginSuccessCallback.create(this, memberName, password), true, R.string.logining);
    }

    public void wxLogin(String unionId, String memberWechatInfo, String password, String memberName, String memberType, String wechatUnionId, String wechatOpenId) {
        HashMap<String, String> maps = new HashMap<>();
        // unionId and wechatUnionId are sent under separate keys, unionid and member_wxunionid, so
        // the two can differ.
        maps.put("unionid", unionId);
        maps.put("member_wxinfo", memberWechatInfo);
        maps.put("member_passwd", password);
        maps.put("member_name", memberName);
        maps.put("member_type", memberType);
        maps.put("member_wxopenid", wechatOpenId);
        maps.put("member_wxunionid", wechatUnionId);

        requestNormalData(NetEngine.getService().loginWithWechat(maps), WxLoginSuccessCallback.create(this, memberName, password), true, R.string.logining);
    }
}
