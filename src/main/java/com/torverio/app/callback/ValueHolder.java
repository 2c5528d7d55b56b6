/*
 * Stores and returns a single untyped value through a setter and getter.
 */
package com.torverio.app.callback;

/**
 * @描述 值的设置与获取接口
 */
public interface ValueHolder {
    void setValue(Object obj);

    Object getValue();
}
