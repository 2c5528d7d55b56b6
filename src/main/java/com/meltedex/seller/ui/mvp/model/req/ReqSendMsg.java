/*
 * Message request holder whose three String fields start null and whose int msg_type starts at 0.
 */
package com.meltedex.seller.ui.mvp.model.req;

public class ReqSendMsg {
    public String to_member_id;

    public int msg_type;

    public String msg_content;
    public String msg_title;
}
