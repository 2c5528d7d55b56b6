package com.torverio.utils;

/**
 * An RxBus event: an id saying what happened, and its payload.
 */
public class Msg {
    public int msgId;
    public Object content;

    public Msg(int msgId, Object content) {
        this.msgId = msgId;
        this.content = content;
    }
}
