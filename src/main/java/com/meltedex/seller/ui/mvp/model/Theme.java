/*
 * Plain data holder with no methods: every field is a public String except theme_content, which is
 * a list of strings.
 */
package com.meltedex.seller.ui.mvp.model;

import java.util.List;

public class Theme {
    public String theme_type;
    public String theme_id;
    public String member_id;
    public String member_name;
    public String member_avatar;
    public String theme_addtime;
    public String theme_likecount;
    public String theme_commentcount;
    public String theme_name;
    public String liked;

    public List<String> theme_content;
}
