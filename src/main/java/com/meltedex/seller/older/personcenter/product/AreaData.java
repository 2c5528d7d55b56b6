/*
 * Area node holding an id, a name, a parent id and a list of child nodes, so nested instances can
 * form a tree. The accessors use area_* names while the fields behind them have short names.
 */
package com.meltedex.seller.older.personcenter.product;

import android.support.annotation.Nullable;

import java.util.ArrayList;

public class AreaData {
    /**
     * This public counter starts at 0 and is never read or changed inside this class.
     */
    public int status = 0;
    private String aid;
    private String aname;
    private String pid;
    /**
     * The list starts empty, but setChild can replace it with any list, including null, so callers
     * of getChild must handle null.
     */
    @Nullable
    private ArrayList<AreaData> child = new ArrayList<>();

    public String getArea_id() {
        return aid;
    }

    public String getArea_name() {
        return aname;
    }

    public String getArea_parent_id() {
        return pid;
    }

    public ArrayList<AreaData> getChild() {
        return child;
    }

    public void setArea_id(String aid) {
        this.aid = aid;
    }

    public void setArea_name(String aname) {
        this.aname = aname;
    }

    public void setArea_parent_id(String pid) {
        this.pid = pid;
    }

    public void setChild(ArrayList<AreaData> child) {
        this.child = child;
    }

}
