/*
 * ok returns the same backing list rather than a copy, so later adds still change it.
 */
package com.torverio.utils;

import java.util.ArrayList;

/**
 * List builder: new AList<String>().add("a").add("b").ok().
 */
public class AList<T> {
    private final ArrayList<T> list = new ArrayList<>();

    public AList<T> add(T item) {
        list.add(item);
        return this;
    }

    public ArrayList<T> ok() {
        return list;
    }
}
