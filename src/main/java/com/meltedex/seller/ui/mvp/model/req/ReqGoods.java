/*
 * Five public String query fields with no initializers, so each starts null.
 */
package com.meltedex.seller.ui.mvp.model.req;

public  class ReqGoods{
    public String cid;
    public String sort;
    public String lng;
    public String lat;
    public String special;

}
