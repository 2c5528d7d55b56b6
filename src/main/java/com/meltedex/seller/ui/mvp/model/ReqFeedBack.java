/*
 * Request body for feedback: a type code, contact text and content text.
 */
package com.meltedex.seller.ui.mvp.model;

public class ReqFeedBack {
    /**
     * f_type : 1
     * f_content : 意见反馈内容
     */

    public String f_type;
    public String f_contact;
    public String f_content;
}
