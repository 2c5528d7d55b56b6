/*
 * Holds a brand store's id, name, avatar, coordinates, distance, total and recommend and friend
 * flags, all as strings. It implements Parcelable so it can travel in an Intent or Bundle.
 */
package com.meltedex.seller.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 品牌
 */

public class PositionStore implements Parcelable{


    /**
     * store_id : 100000
     * is_friend : 0
     * distance : 994.42km
     * is_recommend : 1
     * total : 0
     * store_avatar : 123
     */

    public String store_id;
    public String store_name;
    public String is_recommend;
    public String is_friend;
    public String lng;
    public String lat;
    public String distance;
    public String store_avatar;
    public String total;

    public PositionStore(){}

    /**
     * Reads nine strings in writeToParcel's order, ending with store_avatar and then total. Adding
     * a field means adding it at the same position in both methods, or later values land in the
     * wrong fields.
     */
    protected PositionStore(Parcel in) {
        store_id = in.readString();
        store_name = in.readString();
        is_recommend = in.readString();
        is_friend = in.readString();
        lng = in.readString();
        lat = in.readString();
        distance = in.readString();
        store_avatar = in.readString();
        total = in.readString();
    }

    /**
     * Android uses this to rebuild a PositionStore, or an array of them, from a Parcel.
     */
    public static final Creator<PositionStore> CREATOR = new Creator<PositionStore>() {
        @Override
        public PositionStore createFromParcel(Parcel in) {
            return new PositionStore(in);
        }

        @Override
        public PositionStore[] newArray(int size) {
            return new PositionStore[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the layout the Parcel constructor expects. Null fields pass through as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(is_recommend);
        dest.writeString(is_friend);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(distance);
        dest.writeString(store_avatar);
        dest.writeString(total);
    }
}
