/*
 * Holds one store as returned in a listing response: identity, location and contact strings,
 * counters kept as strings, a list of Goods and a list of ScNameEntity entries. ScNameEntity has
 * two roles. It carries sc_id, store_img and store_class from the response, and its constructor
 * builds locally made entries with a type code, a count, a name and an id.
 */
package com.meltedex.seller.ui.mvp.model;

import java.util.ArrayList;

public class NewStore {


    /**
     * store_id : 100000
     * distance : 0.37km
     * store_starttime : 2010
     * store_sale : 20
     * goods_list : [{"goods_id":"100008","goods_name":"二手华为荣耀-蓝色","goods_price":"1.00history"},{"goods_id":"100000","goods_name":"二手华为荣耀-红色","goods_price":"500.00"},{"goods_id":"100001","goods_name":"二手华为荣耀-黄色","goods_price":"1200.00"},{"goods_id":"100003","goods_name":"二手诺基亚-绿色","goods_price":"350.00"},{"goods_id":"100002","goods_name":"二手诺基亚-蓝色","goods_price":"200.00"},{"goods_id":"100009","goods_name":"二手诺基亚-红色","goods_price":"100.00"},{"goods_id":"100004","goods_name":"二手三星-粉色","goods_price":"1900.00"},{"goods_id":"100007","goods_name":"二手三星-原子灰","goods_price":"2200.00"},{"goods_id":"100006","goods_name":"二手三星-蒂芙尼蓝","goods_price":"2000.00"},{"goods_id":"100005","goods_name":"二手三星-白色","goods_price":"1000.00"}]
     * store_visit : 91
     * store_brief : null
     * total : 10
     * sc_name : [{"sc_id":"100002","store_class":"数码电器"}]
     */

    public String store_id;
    public String store_name;
    public String store_avatar;
    public String store_bgimg2;
    public String is_recommend;
    public String store_area;
    public String store_address;
    public String is_friend;
    public String lat;
    public String lng;
    public String store_mobile;
    public String store_phone;
    /**
     * distance arrives with its unit in the text, for example 0.37km, so it cannot be parsed
     * directly as a number.
     */
    public String distance;
    public String store_starttime;
    public String store_sale;
    public String store_visit;
    public String store_brief;
    public String total;
    public ArrayList<Goods> goods_list;
    public ArrayList<ScNameEntity> sc_name;

    public static class ScNameEntity {
        /**
         * 1-全部 2-分类 3-品牌 4-产品
         */
        public int type = 0;
        public String sc_id;
        public String store_img;
        public String store_class;

        public String num;
        public String name;
        public String s_id;

        /**
         * This is the only constructor, so any code creating an entry must pass a type. sc_id,
         * store_img and store_class stay null on entries built this way.
         */
        public ScNameEntity(int type, String num, String name, String s_id) {
            this.type = type;
            this.num = num;
            this.name = name;
            this.s_id = s_id;
        }
    }
}
