/*
 * Plain holder for agent details with the same field names as Agent but no table or parcel
 * support. Here agent_image is a single string and only agent_image_url is a list, while Agent
 * keeps both as lists.
 */
package com.meltedex.seller.ui.mvp.model;

import java.util.ArrayList;

public class AgentOther {
    public String agent_id;
    public String agent_name;
    public String agent_logo;
    public String agent_time;
    public String agent_starttime;
    public String age;
    public String sc_id;
    public String member_id;
    public String agent_brand;
    public String agent_address;
    public String agent_yyzz;
    public String agent_phone;
    public String agent_mobile;
    public String agent_area;
    public String agent_sale;
    public String agent_starttime_year;
    public String agent_starttime_month;
    public String agent_age;
    public String agent_yyzz_url;
    public String sc_name;
    public String level;
    public String agent_image;

    public ArrayList<String> agent_image_url = new ArrayList<>();

}
