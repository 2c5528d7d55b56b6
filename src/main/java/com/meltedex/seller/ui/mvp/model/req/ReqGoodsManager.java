/*
 * Two-field query holder whose sort starts as "new" while cid stays null.
 */
package com.meltedex.seller.ui.mvp.model.req;

public class ReqGoodsManager {
    public String cid;
    public String sort = "new";
}
