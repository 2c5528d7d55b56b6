/*
 * Holds one agent record that is both a LiteOrm row in the "Agent" table and an Android Parcelable
 * that can be passed between components. Rows are grouped by the integer type: saveList stamps
 * each item with a type and saves it one at a time, getList reads one group and del clears one
 * group. The Parcel constructor and writeToParcel must read and write the same fields in the same
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.meltedex.seller.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.meltedex.seller.MApp;

import java.util.ArrayList;

@Table("Agent")
public class Agent implements Parcelable {

    /**
     * LiteOrm assigns this key on insert. It also travels through the parcel, so a copy keeps the
     * same row key.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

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

    @Ignore
    public ArrayList<String> agent_image = new ArrayList<>();
    @Ignore
    public ArrayList<String> agent_image_url = new ArrayList<>();
    public String agent_content = "";
    public String lng = "";
    public String lat = "";
    /**
     * Group key used by del, getList and saveList; it is 1 unless set otherwise.
     */
    public int type = 1;
    public int favorite = 0;
    public String is_friend = "0";
    public int agent_score = 0;

    public Agent() {

    }

    public static void del(final int type) {
        // Removes every row in the group.
        MApp.liteOrm.delete(new WhereBuilder(Agent.class).andEquals("type", type));
    }

    public static ArrayList<Agent> getList(final int type) {
        return MApp.liteOrm.query(new QueryBuilder<Agent>(Agent.class).whereEquals("type", type));
    }

    public static void save(final Agent agent) {
        MApp.liteOrm.save(agent);
    }

    /**
     * The group is not cleared first, so call del(type) beforehand to replace the group rather
     * than add to it. The type of each passed object is overwritten in place.
     */
    public static void saveList(final ArrayList<Agent> list, int type) {
        for (Agent agent : list) {
            agent.type = type;
            save(agent);
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. favorite, is_friend and
     * agent_score are not in the parcel, so a copy has 0, "0" and 0.
     */
    protected Agent(Parcel in) {
        id = in.readInt();
        agent_id = in.readString();
        agent_name = in.readString();
        agent_logo = in.readString();
        agent_time = in.readString();
        agent_starttime = in.readString();
        age = in.readString();
        sc_id = in.readString();
        member_id = in.readString();
        agent_brand = in.readString();
        agent_address = in.readString();
        agent_yyzz = in.readString();
        agent_phone = in.readString();
        agent_mobile = in.readString();
        agent_area = in.readString();
        agent_sale = in.readString();
        agent_starttime_year = in.readString();
        agent_starttime_month = in.readString();
        agent_age = in.readString();
        agent_yyzz_url = in.readString();
        sc_name = in.readString();
        level = in.readString();

        // createStringArrayList pairs with writeStringList below; a null list written there reads
        // back as null here, replacing the empty initial list.
        agent_image = in.createStringArrayList();
        agent_image_url = in.createStringArrayList();
        agent_content = in.readString();
        lng = in.readString();
        lat = in.readString();
        type = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(agent_id);
        dest.writeString(agent_name);
        dest.writeString(agent_logo);
        dest.writeString(agent_time);
        dest.writeString(agent_starttime);
        dest.writeString(age);
        dest.writeString(sc_id);
        dest.writeString(member_id);
        dest.writeString(agent_brand);
        dest.writeString(agent_address);
        dest.writeString(agent_yyzz);
        dest.writeString(agent_phone);
        dest.writeString(agent_mobile);
        dest.writeString(agent_area);
        dest.writeString(agent_sale);
        dest.writeString(agent_starttime_year);
        dest.writeString(agent_starttime_month);
        dest.writeString(agent_age);
        dest.writeString(agent_yyzz_url);
        dest.writeString(sc_name);
        dest.writeString(level);
        dest.writeStringList(agent_image);
        dest.writeStringList(agent_image_url);
        dest.writeString(agent_content);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeInt(type);
    }

    public static final Creator<Agent> CREATOR = new Creator<Agent>() {
        @Override
        public Agent createFromParcel(Parcel in) {
            return new Agent(in);
        }

        @Override
        public Agent[] newArray(int size) {
            return new Agent[size];
        }
    };
}
