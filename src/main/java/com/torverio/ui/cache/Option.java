package com.torverio.ui.cache;

/**
 * An entry of a picture or option list: its title (for pictures, the local path or URL), its
 * type, and a second type value.
 */
public class Option {
    public String title;
    public int type;
    public int subType;

    public Option(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public Option(String title, int type, int subType) {
        this(title, type);
        this.subType = subType;
    }
}
