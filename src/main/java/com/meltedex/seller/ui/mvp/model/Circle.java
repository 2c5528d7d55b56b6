/*
 * Circle is a LiteOrm row in the "circle" table and is cached in groups keyed by an integer type
 * through del, getList and saveList. ChildEntity describes one theme post in a circle, and
 * ThemeUrl describes a link attached to a post. Both are Parcelable, so they can pass between
 * screens on their own, while Circle is not. ChildEntity shapes its content for display:
 * getTheme_content trims and caps the list, and getThemeContentSize counts the raw list.
 */
package com.meltedex.seller.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.meltedex.seller.MApp;

import java.util.ArrayList;
import java.util.List;

@Table("circle")
public class Circle {

    /**
     * LiteOrm assigns this key on insert.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    public String circle_id;
    public String circle_name;
    public String circle_englishtitle;
    public String circle_bgimg;
    public String circle_img;
    public String circle_desc;
    public String apply;
    public String circle_thcount;
    public String circle_mcount;

    public String circle_bgimgnew;

    public String circle_bgcolor;

    public String theme_name;

    public ArrayList<String> theme_content = new ArrayList<>();

    public List<ChildEntity> child = new ArrayList<>();

    /**
     * Group key for del and getList; it is 1 unless set otherwise.
     */
    public int type = 1;

    public Circle() {

    }

    public static void del(final int type) {
        MApp.liteOrm.delete(new WhereBuilder(Circle.class).andEquals("type", type));
    }

    public static ArrayList<Circle> getList(final int type) {
        return MApp.liteOrm.query(new QueryBuilder<Circle>(Circle.class).whereEquals("type", type));
    }

    /**
     * Saves each circle with the type it already carries. Unlike Agent.saveList it takes no type,
     * so set type on each item first. Nothing is deleted beforehand.
     */
    public static void saveList(final ArrayList<Circle> list) {
        for (Circle circle : list) {
            MApp.liteOrm.save(circle);
        }
    }

    public static class ChildEntity implements Parcelable {
        public String theme_id;
        public String theme_name;
        public String theme_type;
        public String circle_id;
        public String member_id;
        public String member_name;
        public String member_avatar;
        public String theme_addtime;
        public String theme_browsecount;
        public String theme_commentcount;
        public String liked;
        public String theme_likecount;
        /**
         * Tracks whether comments are shown; it travels in the parcel as one byte, 1 for true.
         */
        public boolean isCommentShow = false;

        public String circle_name;

        /**
         * Not written to the parcel, so a copy always has 0.
         */
        public int is_master = 0;

        /**
         * Counts every entry, empty ones included, so it can exceed the size of
         * getTheme_content(); a null list counts as 0.
         */
        public int getThemeContentSize() {
            return theme_content == null ? 0 : theme_content.size();
        }

        // At most the first three entries, empty ones skipped
        public ArrayList<String> getTheme_content() {
            ArrayList<String> theme_content_items = new ArrayList<>();
            // A null list gives an empty result, never null.
            if (theme_content == null) {
                return theme_content_items;
            }
            // Example: ["a", "", "b", "c"] has more than three entries, so only indices 0 to 2 are
            // scanned; the empty one is dropped and the result is ["a", "b"], while
            // getThemeContentSize() gives 4.
            if (theme_content.size() <= 3) {
                for (String item : theme_content) {
                    if (!TextUtils.isEmpty(item)) {
                        theme_content_items.add(item);
                    }
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    String item = theme_content.get(i);
                    if (!TextUtils.isEmpty(item)) {
                        theme_content_items.add(item);
                    }
                }
            }
            return theme_content_items;
        }

        /**
         * Stores the given list itself; null is allowed and both getters treat it as empty.
         */
        public void setTheme_content(@Nullable ArrayList<String> theme_content) {
            this.theme_content = theme_content;
        }

        /**
         * Starts as an empty list, but the setter or the parcel constructor can leave it null.
         */
        @Nullable
        public ArrayList<String> theme_content = new ArrayList<>();

        @Nullable
        public ThemeUrl theme_url;

        public ChildEntity() {
        }

        /**
         * Reads in the order writeToParcel writes: the flag byte comes after theme_likecount, and
         * theme_url comes last.
         */
        protected ChildEntity(Parcel in) {
            theme_id = in.readString();
            theme_name = in.readString();
            theme_type = in.readString();
            circle_id = in.readString();
            member_id = in.readString();
            member_name = in.readString();
            member_avatar = in.readString();
            theme_addtime = in.readString();
            theme_browsecount = in.readString();
            theme_commentcount = in.readString();
            liked = in.readString();
            theme_likecount = in.readString();
            isCommentShow = in.readByte() != 0;
            circle_name = in.readString();
            theme_content = in.createStringArrayList();
            // readParcelable needs ThemeUrl's class loader to find its CREATOR; a theme_url
            // written as null reads back as null.
            theme_url = (ThemeUrl) in.readParcelable(ThemeUrl.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(theme_id);
            dest.writeString(theme_name);
            dest.writeString(theme_type);
            dest.writeString(circle_id);
            dest.writeString(member_id);
            dest.writeString(member_name);
            dest.writeString(member_avatar);
            dest.writeString(theme_addtime);
            dest.writeString(theme_browsecount);
            dest.writeString(theme_commentcount);
            dest.writeString(liked);
            dest.writeString(theme_likecount);
            dest.writeByte((byte) (isCommentShow ? 1 : 0));
            dest.writeString(circle_name);
            dest.writeStringList(theme_content);
            dest.writeParcelable(theme_url, flags);
        }

        public static final Creator<ChildEntity> CREATOR = new Creator<ChildEntity>() {
            @Override
            public ChildEntity createFromParcel(Parcel in) {
                return new ChildEntity(in);
            }

            @Override
            public ChildEntity[] newArray(int size) {
                return new ChildEntity[size];
            }
        };
    }

    public static class ThemeUrl implements Parcelable {
        public String title;
        public String img;
        public String url;

        public ThemeUrl() {
        }

        /**
         * Reads url, img and then title, the order writeToParcel writes them, which is not the
         * order the fields are declared in.
         */
        protected ThemeUrl(Parcel in) {
            url = in.readString();
            img = in.readString();
            title = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(img);
            dest.writeString(title);
        }

        public static final Creator<ThemeUrl> CREATOR = new Creator<ThemeUrl>() {
            @Override
            public ThemeUrl createFromParcel(Parcel in) {
                return new ThemeUrl(in);
            }

            @Override
            public ThemeUrl[] newArray(int size) {
                return new ThemeUrl[size];
            }
        };
    }
}
