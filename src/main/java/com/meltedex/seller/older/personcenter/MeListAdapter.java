/*
 * Builds the personal-centre menu. The constructor picks one of three parallel title/icon array
 * pairs by type, and getView pairs titles[position] with icons[position]. Only type 0, 1 or 2
 * selects a pair; any other value leaves titles null, and getCount then throws a
 * NullPointerException.
 */
package com.meltedex.seller.older.personcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltedex.seller.R;

/**
 * 个人中心列表数据适配器
 */
public class MeListAdapter extends BaseAdapter {

    private TextView titleView;
    private ImageView iconView;
    private LayoutInflater inflater = null;
    private int selected = 0;

    private String[] titles;
    private int[] icons;

    /**
     * Basic set: its 5 titles line up index for index with the 5 icons in iconsBasic.
     */
    private String[] titlesBasic = {"个人资料", "我的收藏", "最近访客", "圈子", "更多"};
    private int[] iconsBasic = {R.drawable.me_list_me, R.drawable.me_list_collect,
            R.drawable.me_list_dongtai, R.drawable.icon_circle_mine,
            R.drawable.me_list_commet};

    /**
     * Seller set: its 8 titles match the 8 icons in iconsSeller by index, so adding an entry to
     * one array needs a matching entry in the other.
     */
    private String[] titlesSeller = {"个人资料", "我的收藏", "家具厂资料", "产品管理",
            "产品评论", "最近访客", "圈子", "更多"};
    private int[] iconsSeller = {R.drawable.me_list_me, R.drawable.me_list_collect,
            R.drawable.me_select_store, R.drawable.me_list_goods,
            R.drawable.me_list_message, R.drawable.me_list_dongtai,
            R.drawable.icon_circle_mine, R.drawable.me_list_commet};

    /**
     * Factory set: 6 titles paired with the 6 icons in iconsFactory.
     */
    private String[] titlesFactory = {"个人资料", "我的收藏", "家具店资料", "我的众筹", "圈子", "更多"};
    private int[] iconsFactory = {R.drawable.me_list_me, R.drawable.me_list_collect,
            R.drawable.me_select_store, R.drawable.home_gv_new,
            R.drawable.icon_circle_mine, R.drawable.me_list_commet};

    private int type;
    private final Context context;

    public MeListAdapter(Context context, int type) {

        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
        // Type 2 maps to the seller arrays and type 1 to the factory arrays.
        if (type == 2) {
            this.titles = titlesSeller;
            this.icons = iconsSeller;
        } else if (type == 1) {
            this.titles = titlesFactory;
            this.icons = iconsFactory;
        } else if (type == 0) {
            this.titles = titlesBasic;
            this.icons = iconsBasic;
        }

    }

    @Override
    public int getCount() {
        // The row count comes only from titles, so the chosen icons array must be at least as long
        // or getView goes out of bounds.
        return this.titles.length;
    }

    @Override
    public Object getItem(int position) {
        // This returns the boxed position, not the title, so callers reading getItem get an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        convertView = inflater.inflate(R.layout.me_list, null);

        titleView = (TextView) convertView.findViewById(R.id.me_list_tv);
        iconView = (ImageView) convertView.findViewById(R.id.me_list_img);

        // For example, type 1 at position 3 shows "我的众筹" with the home_gv_new icon.
        titleView.setText(titles[position]);

        // The icon is set as the view's background rather than its image source.
        iconView.setBackgroundResource(icons[position]);

        return convertView;
    }

}
