/*
 * Models one message from the server plus two local state fields for swiping and opening, and maps
 * the msg_type code to an icon resource and a display name.
 */
package com.meltedex.seller.ui.mvp.model;

import com.meltedex.seller.R;

public class Msg {

    /**
     * msg_id : 30
     * msg_type : 0
     * msg_title : test100000
     * msg_content : pice4 test100000
     * msg_time : 2017-06-08 04:34:59
     * from_member_id : 0
     * is_read : 0
     * is_del : 0
     * read_member_id : 0
     * member_type : 1
     * company_id : 100000
     * from_member_name : admin
     */
    public int isSwiped = 0;//滑动 0-默认 1-滑出 2-重置
    public int isOpen = 0;//打开状态 0-关闭 1-打开
    public String msg_id;
    // 0-系统消息,1-私信消息,2-评论回复消息,3-名片交换消息
    public String msg_type;
    public String msg_title;
    public String msg_content;
    public String msg_time;
    public String from_member_id;
    public int is_read;
    public String is_del;
    public String read_member_id;
    public String member_type;
    public String company_id;
    public String from_member_name;

    /**
     * Codes without a case, such as "1", keep the R.drawable.icon fallback. A null msg_type throws
     * NullPointerException, because a switch on a String calls hashCode on it.
     */
    public int getTypeIconResId(){
        int iconResId=R.drawable.icon;
        switch (msg_type) {
            case "0":
                iconResId=R.drawable.ic_msg_system;
                break;
            case "2":
                iconResId=R.drawable.ic_msg_comment;
                break;
            case "3":
                iconResId=R.drawable.ic_msg_card;
                break;
        }
        return iconResId;
    }

    /**
     * Returns an empty string for unknown codes. It has the same null rule as getTypeIconResId.
     */
    public String getTypeName(){
        String name="";
        // "1" gets a name here but no icon of its own above.
        switch (msg_type) {
            case "0":
                name="系统消息";
                break;
            case "1":
                name="私信消息";
                break;
            case "2":
                name="评论回复消息";
                break;
            case "3":
                name="名片消息";
                break;
        }
        return name;
    }
}
