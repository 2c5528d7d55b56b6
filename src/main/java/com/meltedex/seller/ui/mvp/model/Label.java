/*
 * Keeps a local history of label strings in a LiteOrm table, each tagged with a numeric type. save
 * adds a label only when it is non-empty and not already stored; getLabels reads back one type;
 * clear deletes one type, or every row when passed -1.
 */
package com.meltedex.seller.ui.mvp.model;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.meltedex.seller.MApp;

import java.util.ArrayList;

/**
 * 标签
 */
@Table("Label")
public class Label {

    @Ignore
    public static int TYPE_AGENT = 1;// 门店
    @Ignore
    public static int TYPE_STORE = 2;// 品牌
    @Ignore
    public static int TYPE_GOODS = 3;// 产品
    @Ignore
    public static int TYPE_SEARCH = 4;// 搜索

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    public String label;
    public int type;

    public Label(String label, int type) {
        this.label = label;
        this.type = type;
    }

    public static void clear(int type) {
        if (type == -1) {
            MApp.liteOrm.delete(Label.class);
        } else {
            MApp.liteOrm.delete(new WhereBuilder(Label.class).equals("type", type));
        }
    }

    public static ArrayList<Label> getLabels(int type) {

        return MApp.liteOrm.query(new QueryBuilder<>(Label.class)
                .whereEquals("type", type));
    }

    /**
     * Matches on the label text alone, whatever its type, so a label saved under type 1 blocks
     * saving the same text under type 4. It returns false for an empty result or a null list.
     */
    public static boolean isContains(String label) {
        ArrayList<Label> list = MApp.liteOrm.query(new QueryBuilder<>(Label.class)
                .whereEquals("label", label));
        return list != null && list.size() > 0;
    }

    public static void save(String label, int type) {
        if (!TextUtils.isEmpty(label) && !isContains(label)) {
            MApp.liteOrm.save(new Label(label, type));
        }
    }
}
