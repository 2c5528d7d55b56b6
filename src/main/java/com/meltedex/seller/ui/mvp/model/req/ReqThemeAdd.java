package com.meltedex.seller.ui.mvp.model.req;

import java.util.ArrayList;

/**
 * A theme to post: the circle it goes to, its text and the saved names of its uploaded pictures.
 */
public class ReqThemeAdd {
    public String id;
    public String theme_name;
    public ArrayList<String> theme_content;

    public void setTheme_content(ArrayList<String> theme_content) {
        this.theme_content = theme_content;
    }
}
