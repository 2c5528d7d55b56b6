/*
 * Plain record of string fields for one visit, with store, member name and avatar.
 */
package com.meltedex.seller.ui.mvp.model;

public class Visit {

    public String visit_id;
    public String visit_date;
    public String visit_time;
    public String store_id;
    public String visit_from;
    public String visit_target;
    public String visit_uid;
    public String member_name;
    public String member_avatar;
}
