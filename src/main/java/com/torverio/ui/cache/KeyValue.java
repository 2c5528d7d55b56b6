package com.torverio.ui.cache;

/**
 * A key and the text shown for it.
 */
public class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
