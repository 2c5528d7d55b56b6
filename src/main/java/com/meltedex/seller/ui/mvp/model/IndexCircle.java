/*
 * Caches circle entries in a local LiteOrm table through the shared MApp.liteOrm instance: del
 * empties the table, saveList writes a list one row at a time, and getList reads every row back.
 */
package com.meltedex.seller.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.meltedex.seller.MApp;

import java.util.ArrayList;

@Table("indexcircle")
public class IndexCircle {

    /**
     * The ORM assigns id on insert, and circle_id is an ordinary column, so rows are not
     * deduplicated by the server id.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String circle_bgimgnew;
    public String circle_englishtitle;
    public String circle_id;
    public String circle_name;

    public static void del(){

        MApp.liteOrm.delete(new WhereBuilder(IndexCircle.class));
    }

    public static ArrayList<IndexCircle> getList(){

        return MApp.liteOrm.query(new QueryBuilder<>(IndexCircle.class));
    }

    public static void saveList(ArrayList<IndexCircle> circles){
        // Each element is saved separately, and a null list throws NullPointerException here.
        for (IndexCircle circle : circles) {
            MApp.liteOrm.save(circle);
        }
    }
}
