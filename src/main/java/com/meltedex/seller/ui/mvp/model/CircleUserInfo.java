/*
 * Holds one theme post as shown for a member, with counts, month and day parts of the add time,
 * content entries, an optional link and the author. Unlike Circle.ChildEntity it is not
 * Parcelable.
 */
package com.meltedex.seller.ui.mvp.model;

import android.support.annotation.Nullable;

import java.util.ArrayList;

public class CircleUserInfo {

    public boolean isCommentShow = false;


    public String theme_id;
    public String circle_id;
    public String theme_name;
    public String theme_type;
    public String theme_addtime;
    public String theme_commentcount;
    public String liked;
    public String theme_likecount;
    public String theme_browsecount;
    public String theme_addtime_month;
    public String theme_addtime_day;
    @Nullable
    public ArrayList<String> theme_content = new ArrayList<>();

    /**
     * Typed as Circle.ThemeUrl, not the nested ThemeUrl class below.
     */
    @Nullable
    public Circle.ThemeUrl theme_url;

    public String member_id;
    public String member_name;
    public String member_avatar;

    @Nullable
    public ArrayList<String> getTheme_content() {
        ArrayList<String> theme_content_items = new ArrayList<>();
        for (int i = 0; i < theme_content.size(); i++) {
            if (i <= 3)
                theme_content_items.add(theme_content.get(i));
        }
        return theme_content_items;
    }

    public static class ThemeUrl {
        public String title;
        public String img;
        public String url;
    }
}
