/*
 * Forms a category tree: each class keeps its parent id and a list of children, which starts
 * empty.
 */
package com.meltedex.seller.ui.mvp.model;

import java.util.ArrayList;

public class GoodsClass {

    public String gc_id;
    public String gc_name;
    public String gc_parent_id;
    public ArrayList<GoodsClass> child = new ArrayList<>();
}
