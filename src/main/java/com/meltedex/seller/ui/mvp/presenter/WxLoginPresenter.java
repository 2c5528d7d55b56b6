/*
 * Binds and unbinds the user's WeChat account for a UserPageView. bindWx shows a progress dialog
 * and runs a ShareSDK WeChat login. On success it sends the returned unionid, openid and nickname
 * to the server, and BindWxLoginAcceptor shows the reply. unbindWx sends the no-argument bindWx
 * request, and UnbindWxAcceptor routes the reply to onWxUnbound, which toasts it and closes the
 * page.
 */
package com.meltedex.seller.ui.mvp.presenter;

import cn.sharesdk.onekeyshare.utils.LoginApi;
import cn.sharesdk.onekeyshare.utils.OnLoginListener;
import cn.sharesdk.onekeyshare.utils.UserInfo;
import cn.sharesdk.wechat.friends.Wechat;

import com.welralia.ApiService;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.view.UserPageView;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.widget.DialogHelper;

import java.util.HashMap;

public class WxLoginPresenter extends BasePresenter<UserPageView> {
	public void unbindWx() {
		ApiService service = NetEngine.getService();
        requestNormalData(service.bindWx(), UnbindWxAcceptor.create(this), true, R.string.canceling_bind_wx);
    }
    final boolean onWxUnbound(Object data, String msg) {
        view.toast(msg);
        view.closePage();
        return false;
    }

	public void bindWx() {
		DialogHelper.showProgressDialog(view.getContext(), "调起微信...");
		LoginApi api = new LoginApi();
		api.setPlatform(Wechat.NAME);
		api.setOnLoginListener(new OnLoginListener() {
			@Override
			public boolean onFail(String msg) {
				DialogHelper.dismissProgressDialog();
				return false;
			}

			@Override
			public boolean onLogin(String platform, HashMap<String,Object> res) {
				DialogHelper.dismissProgressDialog();
				// A key missing from the login map comes back as null and is sent to the server as
				// null.
				String union_id = (String) res.get("unionid");
				String nickname = (String) res.get("nickname");
				String openid = (String) res.get("openid");
				ApiService service = NetEngine.getService();
				requestNormalData(service.bindWx(union_id, openid, nickname), BindWxLoginAcceptor.create(WxLoginPresenter.this, nickname), 
                        true, R.string.binding_wx);
				return false;
			}

			@Override
			public boolean onRegister(UserInfo info) {
				return false;
			}
		});
		// The login starts only after the listener is set, so its callbacks are already in place
		// when it runs.
		api.login(view.getContext());
    }
}
