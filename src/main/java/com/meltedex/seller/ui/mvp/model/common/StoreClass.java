/*
 * Plain holder of three strings and detiel, a list of string maps.
 */
package com.meltedex.seller.ui.mvp.model.common;

import java.util.ArrayList;
import java.util.Map;

public class StoreClass{
    public String name;
    public String storeid;
    public String storeDetailS;
    public ArrayList<Map<String,String>> detiel;
}
