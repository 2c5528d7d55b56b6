/*
 * Common API response view: success checks, message, typed payload and whether more pages follow.
 */
package com.torverio.app.callback;

import android.content.Context;

/**
 * 请求返回参数公共部分属性值
 */

public interface HttpResult<T>{

    boolean isHasMore(int pageSize);

    boolean isOk();

    boolean isOk(Context context);

    String getMsg();

    T getData();

}
