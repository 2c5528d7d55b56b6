/*
 * Wraps the shared LiteOrm instance for one entity class given at construction. It can delete
 * every stored row of that class, save a list after such a delete, or query all rows back as a
 * list.
 */
package com.torverio.utils;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.torverio.app.BaseApplication;

import java.util.ArrayList;

public class OrmUtils<E> {
    private Class clazz;

    public OrmUtils(Class<E> clazz) {
        this.clazz = clazz;
    }

    // Replaces all stored rows of this class with the given list
    public void SaveList(ArrayList<E> list) {
        del();
        BaseApplication.liteOrm.save(list);

    }

    public void del() {
        BaseApplication.liteOrm.delete(clazz);
    }

    public ArrayList<E> getList() {
        ArrayList<E> mIdInfos = (ArrayList<E>) BaseApplication.liteOrm.query(new QueryBuilder<E>(clazz));
        return mIdInfos;
    }
}
