package com.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torverio.app.callback.HttpResult;
import com.torverio.utils.Toasts;

import java.util.List;

/**
 * The server's answer: status 1 is success, info its message, datas the data and total the number
 * of records a list has in all. Status -1 means the request needs a logged-in member.
 */
public class RES<T> implements HttpResult<T> {
    public static final int STATUS_OK = 1;
    public static final int STATUS_LOGIN_REQUIRED = -1;

    public int status;
    public String info;
    public T datas;
    public int total;

    /**
     * A page that came back full means another one may follow.
     */
    @Override
    public boolean isHasMore(int pageSize) {
        return datas instanceof List && ((List) datas).size() >= pageSize;
    }

    @Override
    public boolean isOk() {
        return status == STATUS_OK;
    }

    /**
     * Also shows the server's message when the answer is not a success.
     */
    @Override
    public boolean isOk(Context context) {
        if (isOk()) {
            return true;
        }
        if (!TextUtils.isEmpty(info)) {
            Toasts.toast(context, info);
        }
        return false;
    }

    public boolean isLoginRequired() {
        return status == STATUS_LOGIN_REQUIRED;
    }

    @Override
    public String getMsg() {
        return info;
    }

    @Override
    public T getData() {
        return datas;
    }
}
