/*
 * Caches Ad rows in a LiteOrm table through MApp.liteOrm, grouped by an integer type. SaveList
 * replaces every stored row of one type with a new list, and getList reads that group back.
 */
package com.meltedex.seller.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.meltedex.seller.MApp;

import java.util.ArrayList;

@Table("Ad")
public class Ad {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    public String img;//图片
    public String url;//链接
    public String desc;//描述
    public String title1;
    public String title2;
    public String bgcolor;//背景色
    public int type = 1;

    public Ad(String img, String url) {
        this.img = img;
        this.url = url;
    }

    public static void SaveList(ArrayList<Ad> list, int type) {
        ArrayList<Ad> list1 = new ArrayList<>();
        for (Ad ad : list) {
            ad.type = type;
            list1.add(ad);
        }

        // The group is deleted before saving, so it is replaced rather than appended to. The type
        // is matched as its decimal string, so 2 becomes "2".
        MApp.liteOrm.delete(new WhereBuilder(Ad.class).andEquals("type", "" + type));
        MApp.liteOrm.save(list1);
    }

    public static ArrayList<Ad> getList(int type) {
        return MApp.liteOrm.query(new QueryBuilder<Ad>(Ad.class).whereEquals("type", "" + type));
    }
}
