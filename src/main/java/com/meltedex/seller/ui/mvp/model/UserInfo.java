/*
 * Keeps one user record in the LiteOrm table "userinfo" and drives push registration from it.
 * saveUserInfo deletes every row before saving, and getLocalInfo reads only the first row, so
 * callers see one user or null. The update helpers reload that row, change one field and write it
 * back. clear empties the table. checkLogin and getLogin open LoginActivity when no row exists,
 * and setPush and removePush match MiPushClient aliases, accounts and topics to the stored user.
 */
package com.meltedex.seller.ui.mvp.model;

import android.content.Context;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.meltedex.seller.MApp;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.mvp.model.req.ReqEditUserInfo;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.torverio.config.AppConfig;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields such as member_truename, member_mobile, member_name, member_email and member_avatar are
 * not declared here, so they come from ReqEditUserInfo.
 */
@Table("userinfo")
public class UserInfo extends ReqEditUserInfo{

    /**
     * LiteOrm assigns this on save; updateUserInfo finds the stored row through the id carried by
     * the object that getLocalInfo read back.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    public String class_id;
    public String member_state;
    public String member_login_time;
    public String member_old_login_ip;
    public String level;
    public String member_login_ip;
    public String member_points;
    public String member_id;
    public String member_email_bind;
    public String member_wx_bind = "0";
    public String member_msg_switch;
    public String member_avatar_url;
    public String member_mobile_bind;
    public String member_login_num;
    public String member_exppoints;
    public String member_time;
    public String member_wxopenid;
    public String member_wxinfo;
    public String member_sex;
    public String member_type;
    public String type;
    public String store_id;
    public Object inviter_id;
    public String member_old_login_time;

    public Object member_birthday;

    //地址
    public String member_areaid;
    public String member_wxunionid;
    public String member_cityid;
    public String member_provinceid;
    public String member_areainfo;



    /**
     * This needs a stored row, because getLocalInfo returns null when the table is empty.
     */
    public static void updateUserAvatar(String url){
        UserInfo userInfo = getLocalInfo();
        userInfo.member_avatar_url = url;
        updateUserInfo(userInfo);
    }

    /**
     * This does the same read-modify-write as updateUserAvatar, on the inherited member_truename
     * field, and it also needs a stored row.
     */
    public static void updateUserTrueName(String tn){
        UserInfo userInfo = getLocalInfo();
        userInfo.member_truename = tn;
        updateUserInfo(userInfo);
    }

    /**
     * The object goes to LiteOrm update, which matches the stored row by its primary key id
     * instead of adding a row as saveUserInfo does.
     */
    public static void updateUserInfo(UserInfo info){
        MApp.liteOrm.update(info);
    }

    /**
     * Every stored user is deleted and userAlias is reset, so later getLocalInfo calls return
     * null.
     */
    public static void clear(Context context){
        MApp.liteOrm.delete(UserInfo.class);
        AppConfig.userAlias = "meltedex_visitor";
    }

    /**
     * The result is false when no user is stored and true only for member_type exactly "2"; for
     * example, "1" or "02" gives false.
     */
    public static boolean checkShop(Context context){
        UserInfo userInfo = getLocalInfo();
        if(userInfo == null){
            return false;
        }else {
            return userInfo.getMember_type().equals("2");
        }
    }

    /**
     * With no stored user it shows the "请先登录" toast, starts LoginActivity through UiSwitch.single
     * and returns false; otherwise it just returns true.
     */
    public static boolean checkLogin(Context context){
        UserInfo userInfo = getLocalInfo();
        if(userInfo == null){
            Toasts.show(context,null,"请先登录");
            UiSwitch.single(context, LoginActivity.class);
            return false;
        }else {
            return true;
        }
    }

    /**
     * This works like checkLogin but returns the record, so when no user is stored it prompts and
     * then returns null, and callers must check for null.
     */
    public static UserInfo getLogin(Context context){
        UserInfo userInfo = getLocalInfo();
        if(userInfo == null){
            Toasts.show(context,null,"请先登录");
            UiSwitch.single(context, LoginActivity.class);
        }
        return userInfo;
    }


    /**
     * The query reads at most one row through limit(0,1), and a null or empty result maps to null.
     */
    public static UserInfo getLocalInfo(){
        ArrayList<UserInfo> email = MApp.liteOrm.query(new QueryBuilder<UserInfo>(UserInfo.class).limit(0,1));
        if(email != null && email.size() > 0){
            UserInfo userInfo = email.get(0);
            return userInfo;
        }else {
            return null;
        }
    }

    /**
     * Deleting first keeps the table at one row, so getLocalInfo then returns this info.
     */
    public static void saveUserInfo(Context context,UserInfo info){
        MApp.liteOrm.delete(UserInfo.class);
        MApp.liteOrm.save(info);
    }

    /**
     * Every account and alias that MiPushClient lists is unset, and topics are left untouched.
     */
    public static void removePush(Context context){
        List<String> localTags = MiPushClient.getAllUserAccount(context);
        List<String> aliasList = MiPushClient.getAllAlias(context);

        for (String tag:localTags){
            MiPushClient.unsetUserAccount(context,tag,null);
        }
        for (String tag:aliasList){
            MiPushClient.unsetAlias(context,tag,null);
        }
    }


    /**
     * Both lists are fetched once before any change, so every contains check below tests the state
     * at entry.
     */
    public static void setPush(Context context){
        UserInfo userInfo = getLocalInfo();

        List<String> listTags = MiPushClient.getAllTopic(context);
        List<String> listAlias = MiPushClient.getAllAlias(context);

        if(userInfo != null){
            //设置别名区分用户
            if(!listAlias.contains("meltedex_"+userInfo.member_id)) {
                MiPushClient.setAlias(context, "meltedex_" + userInfo.member_id, null);
            }

            //登录后移除游客标签
            if(listTags.contains("meltedex_seller_visitor")){
                MiPushClient.unsubscribe(context,"meltedex_seller_visitor",null);
            }


            // Type "1" subscribes the store topic and drops the agent topic, and any other value
            // takes the else branch, which does the reverse.
            if(userInfo.member_type.equals("1")){
                //移除代理标签
                if(listTags.contains("meltedex_seller_agent")){
                    MiPushClient.unsubscribe(context,"meltedex_seller_agent",null);
                }

                //订阅店铺标签
                if(!listTags.contains("meltedex_seller_store")){
                    MiPushClient.subscribe(context,"meltedex_seller_store",null);
                }

            }else {
                //移除店铺标签
                if(listTags.contains("meltedex_seller_store")){
                    MiPushClient.unsubscribe(context,"meltedex_seller_store",null);
                }

                //订阅代理标签
                if(!listTags.contains("meltedex_seller_agent")){
                    MiPushClient.subscribe(context,"meltedex_seller_agent",null);
                }

            }

        }else {
            //游客处理
            for(String tag:listTags){
                // Every topic except the visitor one is dropped, so a store or agent subscription
                // from a signed-in session is removed.
                if(!tag.equals("meltedex_seller_visitor")){
                    MiPushClient.unsubscribe(context,tag,null);
                }
            }
            for(String a:listAlias){
                MiPushClient.unsetAlias(context,a,null);
            }
            // This uses the list fetched at entry, so the visitor topic is subscribed only if it
            // was missing then.
            if(!listTags.contains("meltedex_seller_visitor")){
                MiPushClient.subscribe(context,"meltedex_seller_visitor",null);
            }
        }
    }
    /**
     * The getters for member_mobile, member_name, member_avatar, member_truename and member_email
     * read inherited fields.
     */
    public String getClass_id() {
        return class_id;
    }

    public String getMember_state() {
        return member_state;
    }

    public String getMember_login_time() {
        return member_login_time;
    }

    public String getMember_old_login_ip() {
        return member_old_login_ip;
    }

    public String getLevel() {
        return level;
    }

    public String getMember_points() {
        return member_points;
    }

    public String getMember_email_bind() {
        return member_email_bind;
    }

    public String getMember_msg_switch() {
        return member_msg_switch;
    }

    public String getMember_avatar_url() {
        return member_avatar_url;
    }

    public String getMember_mobile_bind() {
        return member_mobile_bind;
    }

    public String getMember_login_num() {
        return member_login_num;
    }

    public String getMember_exppoints() {
        return member_exppoints;
    }

    public String getMember_time() {
        return member_time;
    }


    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public Object getInviter_id() {
        return inviter_id;
    }

    public String getMember_old_login_time() {
        return member_old_login_time;
    }

    public Object getMember_birthday() {
        return member_birthday;
    }

    public String getMember_areaid() {
        return member_areaid;
    }

    public String getMember_cityid() {
        return member_cityid;
    }

    public String getMember_login_ip() {
        return member_login_ip;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_provinceid() {
        return member_provinceid;
    }

    public String getMember_sex() {
        return member_sex;
    }

    public String getMember_areainfo() {
        return member_areainfo;
    }

    public String getMember_wxopenid() {
        return member_wxopenid;
    }

    public String getMember_wxinfo() {
        return member_wxinfo;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_wxunionid() {
        return member_wxunionid;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getType() {
        return type;
    }

    public String getMember_truename() {
        return member_truename;
    }

    public String getMember_email() {
        return member_email;
    }
}
