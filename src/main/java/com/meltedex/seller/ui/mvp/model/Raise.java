/*
 * Defines a LiteOrm table row holding zco_ order fields, zc_ item fields, member contact fields,
 * and province and city ids, all stored as strings.
 */
package com.meltedex.seller.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("Raise")
public class Raise {
    /**
     * The ORM assigns id on insert. zco_id and zc_id from the server are ordinary columns, so
     * nothing here stops two rows for the same order.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int    id;
    public String zco_id;
    public String member_id;
    public String zc_id;
    public String zc_name;
    public String zc_image;
    public String zc_brief;
    public String zc_description;
    public String zc_tags;
    public String zc_sort;
    public String zc_price;
    public String zc_earnest;
    public String zc_sup_count;
    public String zc_support_amount;
    public String zc_support_people;
    public String zc_limit_people;
    public String zc_begin_time;
    public String zc_end_time;
    public String zc_days;
    public String zc_is_success;
    public String zc_success_time;
    public String zc_is_effect;
    public String zc_is_recommend;
    public String zc_is_delete;
    public String zc_focus_count;
    public String zco_status;
    public String zco_number;
    public String zco_time;
    public String member_name;
    public String member_mobile;
    public String member_phone;
    public String province_id;
    public String city_id;
}
