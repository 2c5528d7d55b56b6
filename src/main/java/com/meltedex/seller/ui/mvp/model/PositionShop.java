/*
 * Holds an agent shop's id, name, address, coordinates, distance and recommend and friend flags,
 * all as strings. It implements Parcelable so it can travel in an Intent or Bundle.
 */
package com.meltedex.seller.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代理门店位置信息
 */

public class PositionShop implements Parcelable{

    /**
     * agent_id : 100000
     * is_friend : 0
     * distance : 994.41km
     * is_recommend : 1
     */

    public String agent_id;
    public String agent_name;
    public String is_recommend;
    public String is_friend;
    public String lng;
    public String lat;
    public String distance;
    public String agent_address;

    public PositionShop(){}

    /**
     * Reads the eight strings in the same order writeToParcel writes them. A Parcel carries no
     * field names, so reordering or adding a field on one side only shifts every later value.
     */
    protected PositionShop(Parcel in) {
        agent_id = in.readString();
        agent_name = in.readString();
        is_recommend = in.readString();
        is_friend = in.readString();
        lng = in.readString();
        lat = in.readString();
        distance = in.readString();
        agent_address = in.readString();
    }

    /**
     * Android uses this to rebuild a PositionShop, or an array of them, from a Parcel.
     */
    public static final Creator<PositionShop> CREATOR = new Creator<PositionShop>() {
        @Override
        public PositionShop createFromParcel(Parcel in) {
            return new PositionShop(in);
        }

        @Override
        public PositionShop[] newArray(int size) {
            return new PositionShop[size];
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
     * The order must match the Parcel constructor. A null string is written as null and read back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agent_id);
        dest.writeString(agent_name);
        dest.writeString(is_recommend);
        dest.writeString(is_friend);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(distance);
        dest.writeString(agent_address);
    }
}
