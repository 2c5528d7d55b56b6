/*
 * Mutable holder for one area record: id, name, parent id and depth, each stored as a String and
 * exposed through plain getters and setters with no checks.
 */
package com.meltedex.seller.older.personcenter.product;

public class Area2Data
{
    /**
     * The depth is kept as text, and nothing here parses it as a number.
     */
    private String area_deep;

    private String area_id;

    private String area_name;

    private String area_parent_id;

    public String getArea_deep()
    {
        return area_deep;
    }

    public String getArea_id()
    {
        return area_id;
    }

    public String getArea_name()
    {
        return area_name;
    }

    public String getArea_parent_id()
    {
        return area_parent_id;
    }

    public void setArea_deep(String area_deep)
    {
        this.area_deep = area_deep;
    }

    public void setArea_id(String area_id)
    {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name)
    {
        this.area_name = area_name;
    }

    public void setArea_parent_id(String area_parent_id)
    {
        this.area_parent_id = area_parent_id;
    }

}
