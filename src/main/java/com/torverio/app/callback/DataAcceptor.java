/*
 * Receiver that takes data of type D plus a message string and returns a boolean.
 */
package com.torverio.app.callback;

/**
 * 数据接收器
 */
public interface DataAcceptor<D> {
    boolean onAcceptData(D d, String msg);
}
