/*
 * Maps a store class entry (sc_id, sc_name, sc_image) to a LiteOrm table row whose id the ORM
 * assigns on insert.
 */
package com.meltedex.seller.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("IndexStore")
public class IndexStore {

    /**
     * sc_id : 100000
     * sc_name : 电器城
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String sc_id;
    public String sc_name;
    public String sc_image;
}
