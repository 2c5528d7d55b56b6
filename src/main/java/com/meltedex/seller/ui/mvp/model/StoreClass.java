/*
 * Holds one store category node: its id, its parent's id and its name.
 */
package com.meltedex.seller.ui.mvp.model;

public class StoreClass {


    /**
     * sc_id : 100000
     * sc_parent_id : 0
     * sc_name : 手机
     */

    public String sc_id;
    public String sc_parent_id;
    public String sc_name;

}
