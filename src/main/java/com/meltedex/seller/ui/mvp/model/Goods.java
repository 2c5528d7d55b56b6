/*
 * Holds one product record that is both a LiteOrm row in the "goods" table, grouped by an integer
 * type, and an Android Parcelable. saveList stamps each item with the type and saves it, getList
 * reads one group and del clears it. The parcel carries only part of the fields, in a fixed order
 * shared by the Parcel constructor and writeToParcel.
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

@Table("goods")
public class Goods implements Parcelable {

    /**
     * LiteOrm assigns this key on insert. It also travels through the parcel.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    /**
     * goods_id and goods_body start as "" rather than null.
     */
    public String goods_id = "";
    public String goods_name;
    public String store_id;
    public String store_name;
    public String gc_id;
    public String goods_click;
    public String goods_favorite;

    public String goods_image;

    public String goods_addtime;
    public String goods_edittime;
    public String goods_price;
    public String evaluation_count;
    public String evaluation_good_star;
    public String is_special;
    public String gc_id_1;
    public String gc_id_2;
    public String goods_state;
    public String goods_body = "";
    public String size_1;
    public String size_2;
    public String size_3;
    public String color;
    public String quality;
    public String goods_total;
    /**
     * Group key for del, getList and saveList; it is 1 unless set otherwise.
     */
    public int type = 1;

    @Ignore
    public int favorite = 0;
    @Ignore
    public ArrayList<String> goods_images = new ArrayList<>();
    @Ignore
    public ArrayList<String> goods_images_url = new ArrayList<>();

    public String gc_name = "";
    public String store_address;
    public String store_mobile;
    public String store_phone;
    public String store_avatar;
    public String store_sale;
    public String lng;
    public String lat;

    public Goods() {
    }

    public static void del(final int type) {
        MApp.liteOrm.delete(new WhereBuilder(Goods.class).andEquals("type", type));
    }

    public static ArrayList<Goods> getList(final int type) {
        return MApp.liteOrm.query(new QueryBuilder<Goods>(Goods.class).whereEquals("type", type));
    }

    /**
     * The group is not cleared first, so call del(type) beforehand to replace the cached group
     * rather than add to it. The type of each passed object is overwritten in place.
     */
    public static void saveList(final ArrayList<Goods> list, final int type) {
        for (Goods goods : list) {
            goods.type = type;
            MApp.liteOrm.save(goods);
        }
    }

    /**
     * Reads 25 values in write order. evaluation_good_star comes before evaluation_count here and
     * in writeToParcel, unlike the declaration order. goods_total, gc_name, the store contact
     * fields, lng and lat are not read, so a copy has their initial values, for example "" for
     * gc_name.
     */
    protected Goods(Parcel in) {
        id = in.readInt();
        goods_id = in.readString();
        goods_name = in.readString();
        store_id = in.readString();
        store_name = in.readString();
        gc_id = in.readString();
        goods_click = in.readString();
        goods_favorite = in.readString();
        goods_image = in.readString();
        goods_addtime = in.readString();
        goods_edittime = in.readString();
        goods_price = in.readString();
        evaluation_good_star = in.readString();
        evaluation_count = in.readString();
        is_special = in.readString();
        gc_id_1 = in.readString();
        gc_id_2 = in.readString();
        goods_state = in.readString();
        goods_body = in.readString();
        size_1 = in.readString();
        size_2 = in.readString();
        size_3 = in.readString();
        color = in.readString();
        quality = in.readString();
        // type is read last as an int, matching the final writeInt.
        type = in.readInt();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(gc_id);
        dest.writeString(goods_click);
        dest.writeString(goods_favorite);
        dest.writeString(goods_image);
        dest.writeString(goods_addtime);
        dest.writeString(goods_edittime);
        dest.writeString(goods_price);
        dest.writeString(evaluation_good_star);
        dest.writeString(evaluation_count);
        dest.writeString(is_special);
        dest.writeString(gc_id_1);
        dest.writeString(gc_id_2);
        dest.writeString(goods_state);
        dest.writeString(goods_body);
        dest.writeString(size_1);
        dest.writeString(size_2);
        dest.writeString(size_3);
        dest.writeString(color);
        dest.writeString(quality);
        dest.writeInt(type);
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}
