/*
 * Pairs an image url with a display state, one of NORMAL, TO_ADD or LOADING.
 */
package com.meltedex.seller.ui.mvp.model;

public class Pic {
    /**
     * 普通
     */
    public static final int NORMAL = 1;
    /**
     * 添加
     */
    public static final int TO_ADD = 2;
    /**
     * 加载中
     */
    public static final int LOADING = 3;

    public int type=NORMAL;
    public String url;

    public Pic(String url,int type){
        this.url=url;
        this.type=type;
    }
}
