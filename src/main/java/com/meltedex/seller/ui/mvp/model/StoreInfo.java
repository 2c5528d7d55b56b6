/*
 * Holds an agent's profile: ids, name, brand, address, logo, contacts, area, start date parts,
 * age, category name, the agent_yyzz fields, region ids and names, content, coordinates and two
 * image lists. It implements Parcelable to carry this between components. Most strings start as ""
 * and both lists start empty, so a fresh instance yields blanks rather than nulls. The Parcel
 * constructor and writeToParcel must agree on order.
 */
package com.meltedex.seller.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StoreInfo implements Parcelable{


    /**
     * agent_id : 100000
     * sc_id : 100000
     * member_id : 100000
     * agent_phone :
     * agent_mobile:
     * agent_area: 北京市
     * agent_time: 2017-1-2 12:20
     * agent_starttime : 2017
     * agent_sale : 100
     * agent_starttime_year : 2017
     * agent_starttime_month : 01
     * agent_age : 1年
     * sc_name : 手机
     * agent_image : [""]
     * agent_yyzz_url :
     * agent_yyzz :
     * province_id : 1
     * province_name : 北京市
     * city_name : 北京市
     * city_id : 3
     * agent_content :
     */

    public String agent_id = "";
    public String sc_id = "";
    public String member_id = "";
    public String agent_name = "";
    public String agent_brand = "";
    public String agent_address = "";
    public String agent_logo = "";
    public String agent_phone = "";
    public String agent_mobile = "";
    public String agent_area = "";
    public String agent_time = "";
    public String agent_starttime = "";
    public String agent_sale = "";
    public String agent_starttime_year = "";
    public String agent_starttime_month = "";
    public String agent_age = "";
    public String sc_name = "";
    /**
     * From here to city_id, plus lng and lat, fields have no initializer and start null, unlike
     * the "" defaults above.
     */
    public String agent_yyzz_url;
    public String agent_yyzz;
    public String province_id;
    public String province_name;
    public String city_name;
    public String city_id;
    public String agent_content = "";
    public String lng;
    public String lat;

    /**
     * Both lists start empty. The Parcel constructor replaces them with createStringArrayList,
     * which returns null if a null list was written.
     */
    public ArrayList<String> agent_image=new ArrayList<>();
    public ArrayList<String> agent_image_url=new ArrayList<>();

    /**
     * Field initializers supply the empty-string and empty-list defaults.
     */
    public StoreInfo(){}

    /**
     * Reads in writeToParcel's order: the seventeen strings from agent_id to sc_name, then the two
     * string lists, then the yyzz, region and content strings. lat is read before lng, the reverse
     * of declaration order; changing only one side would swap the coordinates.
     */
    protected StoreInfo(Parcel in) {
        agent_id = in.readString();
        sc_id = in.readString();
        member_id = in.readString();
        agent_name = in.readString();
        agent_brand = in.readString();
        agent_address = in.readString();
        agent_logo = in.readString();
        agent_phone = in.readString();
        agent_mobile = in.readString();
        agent_area = in.readString();
        agent_time = in.readString();
        agent_starttime = in.readString();
        agent_sale = in.readString();
        agent_starttime_year = in.readString();
        agent_starttime_month = in.readString();
        agent_age = in.readString();
        sc_name = in.readString();
        // A null list written by writeStringList comes back as null here, replacing the empty
        // default.
        agent_image = in.createStringArrayList();
        agent_image_url = in.createStringArrayList();
        agent_yyzz_url = in.readString();
        agent_yyzz = in.readString();
        province_id = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        city_id = in.readString();
        agent_content = in.readString();
        lat = in.readString();
        lng = in.readString();
    }

    /**
     * Android uses this to rebuild a StoreInfo, or an array of them, from a Parcel.
     */
    public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel in) {
            return new StoreInfo(in);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            return new StoreInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A string field set to null is written as null and read back as null. The "" defaults survive
     * a round trip only if nothing has set them to null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agent_id);
        dest.writeString(sc_id);
        dest.writeString(member_id);
        dest.writeString(agent_name);
        dest.writeString(agent_brand);
        dest.writeString(agent_address);
        dest.writeString(agent_logo);
        dest.writeString(agent_phone);
        dest.writeString(agent_mobile);
        dest.writeString(agent_area);
        dest.writeString(agent_time);
        dest.writeString(agent_starttime);
        dest.writeString(agent_sale);
        dest.writeString(agent_starttime_year);
        dest.writeString(agent_starttime_month);
        dest.writeString(agent_age);
        dest.writeString(sc_name);
        // writeStringList writes the element count and then each string, so an empty list comes
        // back as an empty list, not null.
        dest.writeStringList(agent_image);
        dest.writeStringList(agent_image_url);
        dest.writeString(agent_yyzz_url);
        dest.writeString(agent_yyzz);
        dest.writeString(province_id);
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(city_id);
        dest.writeString(agent_content);
        dest.writeString(lat);
        dest.writeString(lng);
    }
}
