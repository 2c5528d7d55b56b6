/*
 * Holds one city row for the list and for a local ORM table, with a sort letter that is derived
 * from pinyin and cached on first success.
 */
package com.meltedex.seller.ui.activity.sectionactivity;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table(value = "Contacts")
public class City2 {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int rowId;
 public String name;

    @Ignore
    public int groupId;

    @Ignore
    public String pinyin;
    @Ignore
    public String sortLetter;

    @Ignore
    public boolean header = false;//判断是否是头部


  public  String cityId;


    /**
     * 获取排序字母的方法，
     * <p>
     * 由pinyin自动获取；
     *
     * @return
     */
    public String getSortLetter() {
        if (sortLetter != null) {
            return sortLetter;
        } else {
            // Empty pinyin or a leading digit gives no letter; null is not cached, so it is
            // recomputed on every call.
            if (TextUtils.isEmpty(pinyin) || Character.isDigit(pinyin.charAt(0))) {
                sortLetter = null;
            } else {
                sortLetter = pinyin.substring(0, 1).toUpperCase();
                char c = sortLetter.charAt(0);
                // A first character outside A–Z after upper-casing falls under "#"; for example,
                // pinyin "beijing" gives "B" while "_x" gives "#".
                if (c < 'A' || c > 'Z') {
                    sortLetter = "#";
                }
            }
        }
        return sortLetter;
    }

}
