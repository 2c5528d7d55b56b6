/*
 * Plain data holder with an integer version and two strings, url and log.
 */
package com.meltedex.seller.ui.mvp.model;

public class Update {

    public int version;
    public String url;

    public String log;
}
