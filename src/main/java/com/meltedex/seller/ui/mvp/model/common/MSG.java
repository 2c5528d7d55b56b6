/*
 * Holds an int whitch and two optional strings, str and what, and its three constructors set one,
 * two or all three of them.
 */
package com.meltedex.seller.ui.mvp.model.common;

public class MSG {

    public int whitch ;
    public String str;
    public String what;


    public MSG(int whitch) {
        this.whitch = whitch;
    }

    public MSG(int whitch, String str) {
        this.whitch = whitch;
        this.str = str;
    }

    public MSG(int whitch, String str, String what) {
        this.whitch = whitch;
        this.str = str;
        this.what = what;
    }
}
