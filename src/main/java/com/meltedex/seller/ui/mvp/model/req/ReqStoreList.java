/*
 * Parcelable holder of list query state: key, cid, sort (starting at "all"), page p (starting at
 * 1) and further String fields, all defaulting to "". The Parcel constructor reads the nineteen
 * values in exactly the order writeToParcel writes them, with p as an int and the rest as Strings.
 * The three get…Text methods turn a flag field into a label string.
 */
package com.meltedex.seller.ui.mvp.model.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqStoreList implements Parcelable{

    public String key = "";
    public String cid = "";
    //排序
    public String sort = "all";
    //页码
    public int p = 1 ;
    public String is_recommend = "";

    //自定义  名字
    public String cName = "";
    public String areaName = "" ;
    public String area = "";
    public String yearName = "";
    public String yeare = "" ;
    public String salesName = "";
    public String sale = "";
    public String is_retail= ""; //"申请零售"
    public String is_service = ""; //申请定制"
    public String lng = "";
    public String lat = "";
    public String special = "";
    public String sid = "";
    public String is_friend = "";



    /**
     * Reads must mirror writeToParcel position by position. Adding a field to one method and not
     * the other shifts every later value, and p must stay readInt to match writeInt.
     */
    protected ReqStoreList(Parcel in) {
        key = in.readString();
        cid = in.readString();
        sort = in.readString();
        p = in.readInt();
        is_recommend = in.readString();
        cName = in.readString();
        areaName = in.readString();
        area = in.readString();
        yearName = in.readString();
        yeare = in.readString();
        salesName = in.readString();
        sale = in.readString();
        is_retail = in.readString();
        is_service = in.readString();
        lng = in.readString();
        lat = in.readString();
        special = in.readString();
        sid = in.readString();
        is_friend = in.readString();
    }

    public ReqStoreList() {
    }

    public static final Creator<ReqStoreList> CREATOR = new Creator<ReqStoreList>() {
        @Override
        public ReqStoreList createFromParcel(Parcel in) {
            return new ReqStoreList(in);
        }

        @Override
        public ReqStoreList[] newArray(int size) {
            return new ReqStoreList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Maps is_friend "0" to "否", "1" to "是" and "" to "不限", and any other value yields "". A null
     * is_friend throws NullPointerException, because equals is called on the field itself.
     */
    public String getisFriendText(){
        String isFriend = "";
        if(is_friend.equals("0")){
            isFriend = "否";
        }else if(is_friend.equals("1")){
            isFriend = "是";
        }else if(is_friend.equals("")){
            isFriend = "不限";
        }

        return isFriend;
    }
    /**
     * Same scheme for is_service: "0" gives "不支持", "1" gives "支持", "" gives "不限", and anything
     * else gives "".
     */
    public String getisServiceText(){
        String isFriend = "";
        if(is_service.equals("0")){
            isFriend = "不支持";
        }else if(is_service.equals("1")){
            isFriend = "支持";
        }else if(is_service.equals("")){
            isFriend = "不限";
        }

        return isFriend;
    }
    /**
     * Same mapping as for is_service, but reading is_retail. A null is_retail throws
     * NullPointerException.
     */
    public String getisisRetailText(){
        String isFriend = "";
        if(is_retail.equals("0")){
            isFriend = "不支持";
        }else if(is_retail.equals("1")){
            isFriend = "支持";
        }else if(is_retail.equals("")){
            isFriend = "不限";
        }

        return isFriend;
    }

    /**
     * This order defines the Parcel layout the constructor depends on. For example, cName is the
     * sixth value, right after the int p.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(cid);
        dest.writeString(sort);
        dest.writeInt(p);
        dest.writeString(is_recommend);
        dest.writeString(cName);
        dest.writeString(areaName);
        dest.writeString(area);
        dest.writeString(yearName);
        dest.writeString(yeare);
        dest.writeString(salesName);
        dest.writeString(sale);
        dest.writeString(is_retail);
        dest.writeString(is_service);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(special);
        dest.writeString(sid);
        dest.writeString(is_friend);
    }
}
