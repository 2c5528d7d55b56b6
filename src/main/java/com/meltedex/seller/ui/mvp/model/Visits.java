/*
 * Pairs a string key with a list of Visit entries.
 */
package com.meltedex.seller.ui.mvp.model;

import java.util.ArrayList;

public class Visits {
    public String key;
    /**
     * The list starts empty, so it is non-null after construction.
     */
    public ArrayList<Visit> value = new ArrayList<>();
}
