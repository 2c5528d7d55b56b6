/*
 * Groups an Ad list and a Circle list, both starting empty rather than null.
 */
package com.meltedex.seller.ui.mvp.model;

import java.util.ArrayList;

public class IndexA {
    public ArrayList<Ad> ad = new ArrayList<>();
    public ArrayList<Circle> circle = new ArrayList<>();
}
