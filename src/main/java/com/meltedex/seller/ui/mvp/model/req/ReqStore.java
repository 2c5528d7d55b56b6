/*
 * Parcelable holder of eight String fields, each defaulting to the empty string. A Parcel stores
 * values by position, not by name, so writeToParcel and the Parcel constructor must walk the
 * fields in the same order. Android uses CREATOR to rebuild instances from that stream.
 */
package com.meltedex.seller.ui.mvp.model.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqStore implements Parcelable{

    /**
     * Field initializers run before this body, so each field is first set to "" and then replaced
     * by the value read. A field written as null reads back as null.
     */
    protected ReqStore(Parcel in) {
        sort = in.readString();
        cid = in.readString();
        special = in.readString();
        lng = in.readString();
        lat = in.readString();
        recommend = in.readString();
        is_retail = in.readString();
        is_service = in.readString();
    }

    public ReqStore() {
    }

    public String sort = "";
    public String cid = "";
    public String special = "";
    public String lng = "";
    public String lat = "";
    public String recommend = "";
    public String is_retail = "";
    public String is_service = "";


    public static final Creator<ReqStore> CREATOR = new Creator<ReqStore>() {
        @Override
        public ReqStore createFromParcel(Parcel in) {
            return new ReqStore(in);
        }

        @Override
        public ReqStore[] newArray(int size) {
            return new ReqStore[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sort);
        dest.writeString(cid);
        dest.writeString(special);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(recommend);
        dest.writeString(is_retail);
        dest.writeString(is_service);
    }
}
