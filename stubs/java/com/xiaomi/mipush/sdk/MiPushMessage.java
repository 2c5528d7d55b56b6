package com.xiaomi.mipush.sdk;

/**
 * Stand-in for the MiPush message (push service not served): a message's content and where it
 * was sent to. The stand-in client never delivers one; whoever stands for the push service
 * fills one in and hands it to the app's receiver.
 */
public class MiPushMessage {
    private String content;
    private String topic;
    private String alias;
    private boolean notified;

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public boolean isNotified() {
        return notified;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", topic=" + topic + ", alias=" + alias
                + ", notified=" + notified + "}";
    }
}
