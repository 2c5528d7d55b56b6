/*
 * Groups lists of Agent, Store and IndexStore entries, each starting empty rather than null.
 */
package com.meltedex.seller.ui.mvp.model;

import java.util.ArrayList;

public class IndexB {
    public ArrayList<Agent> agent = new ArrayList<>();
    public ArrayList<Store> store = new ArrayList<>();
    public ArrayList<IndexStore> storeclass = new ArrayList<>();
}
