/*
 * Custom predicate applied to an HttpResult to decide whether it passes.
 */
package com.torverio.app.callback;

/**
 * 自定义检测api返回结果范型方法
 */
public interface ResultChecker {
    boolean check(HttpResult result);
}
