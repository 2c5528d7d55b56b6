/*
 * Models a store, brand or product entry that is both cached in a LiteOrm table and passed between
 * screens as a Parcelable. Cached rows are grouped by the int type field: saveList stamps each
 * store with the page type before saving, getList reads back one type, and del removes one type.
 * writeToParcel and the Parcel constructor must keep exactly the same field order and types.
 */
package com.meltedex.seller.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.meltedex.seller.MApp;

import java.util.ArrayList;
import java.util.List;

/**
 * [第一个页面参数:1]
 * [第一页页面类型:1-门店 2-品牌  4-产品]
 * [第二个页面参数:2]
 * [第二页页面类型:1-门店 2-品牌  4-产品]
 */
@Table("store")
public class Store implements Parcelable {

    /**
     * This is the local row key assigned by the ORM, separate from the server's store_id. It is
     * also written to the Parcel, so a cached store keeps its row id when passed to another
     * screen.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String store_id;
    public String store_name;
    public String lat;
    public String lng;
    public String is_recommend;
    public String store_avatar;
    public String store_address;
    /**
     * A store built with the no-arg constructor starts as "0" here, not null.
     */
    public String is_friend = "0";
    public String distance;
    public String store_phone;

    public String level;
    public String total;
    public String store_bgimg2;

    /**
     * Unlike NewStore.sc_name, which is a list of entries, this is a plain string column.
     */
    public String sc_name;

    /**
     * Starts empty. If it is set to null, writeTypedList writes a length of -1 and the reading
     * side gets null back instead of an empty list.
     */
    public List<Goods> goods_list = new ArrayList<>();

    @Ignore
    public String sc_id;
    @Ignore
    public String store_yyzz;
    @Ignore
    public String store_content;
    @Ignore
    public String store_keywords;
    @Ignore
    public String store_description;
    @Ignore
    public String store_mobile;
    @Ignore
    public String store_starttime;
    @Ignore
    public String store_area;
    @Ignore
    public String store_sale;
    @Ignore
    public String is_retail;
    @Ignore
    public String is_service;
    @Ignore
    public String member_id;
    @Ignore
    public String store_starttime_year;
    @Ignore
    public String store_starttime_month;
    @Ignore
    public String store_age;
    @Ignore
    public String store_avatar_url;
    @Ignore
    public String store_yyzz_url;
    @Ignore
    public String city_name;
    @Ignore
    public String province_name;
    @Ignore
    public String store_bgimg;

    /**
     * 1：门店
     * 2：品牌
     * 3：产品
     * 4：产品品牌
     */
    public int type = 1;
    @Ignore
    public String province_id;
    @Ignore
    public String city_id;
    /**
     * Unlike most fields, these two are ints and travel through readInt and writeInt at fixed
     * places in the Parcel order.
     */
    public int store_score = 0;
    public int favorite = 0;


    /**
     * Field initializers give type 1, is_friend "0", an empty goods_list, and zero for store_score
     * and favorite.
     */
    public Store() {

    }

    protected Store(Parcel in) {
        id = in.readInt();
        store_id = in.readString();
        store_name = in.readString();
        is_recommend = in.readString();
        total = in.readString();
        // Returns null when a null list was written, so goods_list can be null after unparcelling
        // even though it starts as an empty list.
        goods_list = in.createTypedArrayList(Goods.CREATOR);
        distance = in.readString();
        store_avatar = in.readString();
        store_address = in.readString();
        store_phone = in.readString();
        lng = in.readString();
        lat = in.readString();
        level = in.readString();
        type = in.readInt();
        store_score = in.readInt();
        sc_id = in.readString();
        province_id = in.readString();
        city_id = in.readString();
        store_yyzz = in.readString();
        store_content = in.readString();
        store_keywords = in.readString();
        store_description = in.readString();
        store_mobile = in.readString();
        store_starttime = in.readString();
        store_area = in.readString();
        store_sale = in.readString();
        is_retail = in.readString();
        is_service = in.readString();
        member_id = in.readString();
        store_starttime_year = in.readString();
        store_starttime_month = in.readString();
        store_age = in.readString();
        store_avatar_url = in.readString();
        store_yyzz_url = in.readString();
        city_name = in.readString();
        province_name = in.readString();
        store_bgimg = in.readString();
        favorite = in.readInt();
        is_friend = in.readString();
        store_bgimg2 = in.readString();
        sc_name = in.readString();
    }

    /**
     * Android uses this to rebuild a Store, or an array of them, from a Parcel.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    /**
     * Removes only rows with the given type, so del(2) leaves type 1 rows in place.
     */
    public static void del(int type) {
        MApp.liteOrm.delete(new WhereBuilder(Store.class).andEquals("type", type));
    }

    public static ArrayList<Store> getList(int type) {

        return MApp.liteOrm.query(new QueryBuilder<>(Store.class)
                .whereEquals("type", type));

    }

    /**
     * Saves one store with whatever type it already carries, unlike saveList, which overwrites
     * type.
     */
    public static void save(Store store) {
        MApp.liteOrm.save(store);
    }

    /**
     * Changes each passed Store by setting its type to pageType, so callers see the new type
     * afterwards. For example, saveList(list, 2) followed by getList(2) returns those stores. A
     * null list throws NullPointerException.
     */
    public static void saveList(ArrayList<Store> stores, int pageType) {
        for (Store store : stores) {
            store.type = pageType;
            MApp.liteOrm.save(store);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Never returns null: a null or empty store_name both give "", so callers need no null check.
     */
    public String getStore_name() {
        return TextUtils.isEmpty(store_name) ? "" : store_name;
    }

    /**
     * Adding a field means writing it here and reading it in the Parcel constructor at the same
     * position, with the same read/write type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(is_recommend);
        dest.writeString(total);
        dest.writeTypedList(goods_list);
        dest.writeString(distance);
        dest.writeString(store_avatar);
        dest.writeString(store_address);
        dest.writeString(store_phone);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(level);
        dest.writeInt(type);
        dest.writeInt(store_score);
        dest.writeString(sc_id);
        dest.writeString(province_id);
        dest.writeString(city_id);
        dest.writeString(store_yyzz);
        dest.writeString(store_content);
        dest.writeString(store_keywords);
        dest.writeString(store_description);
        dest.writeString(store_mobile);
        dest.writeString(store_starttime);
        dest.writeString(store_area);
        dest.writeString(store_sale);
        dest.writeString(is_retail);
        dest.writeString(is_service);
        dest.writeString(member_id);
        dest.writeString(store_starttime_year);
        dest.writeString(store_starttime_month);
        dest.writeString(store_age);
        dest.writeString(store_avatar_url);
        dest.writeString(store_yyzz_url);
        dest.writeString(city_name);
        dest.writeString(province_name);
        dest.writeString(store_bgimg);
        dest.writeInt(favorite);
        dest.writeString(is_friend);
        dest.writeString(store_bgimg2);
        dest.writeString(sc_name);
    }

    /**
     * Category entry with a type code from the 1-4 list below plus sc_id, store_img and
     * store_class. Its constructor sets only type and leaves the strings null.
     */
    public static class ScNameBean {
        /**
         * 1-全部 2-分类 3-品牌 4-产品
         */
        public int type = 0;

        public String sc_id;
        public String store_img;
        public String store_class;

        public ScNameBean(int type) {
            this.type = type;
        }
    }
}
