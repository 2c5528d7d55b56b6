package com.torverio.ui.cache;

/**
 * A KeyValue with a type and a label.
 */
public class TypedKeyValue extends KeyValue {
    public int type;
    public String label;

    public TypedKeyValue(String key, String value, int type, String label) {
        super(key, value);
        this.type = type;
        this.label = label;
    }
}
