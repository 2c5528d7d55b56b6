/*
 * Two-tab filter bar: tapping the first tab drops down a TwoListPopup, and tapping the second
 * drops down a sort list whose entries depend on an integer XML attribute. init inflates the bar,
 * wires both tabs to this view's onClick, applies the shared static titles and builds both popups
 * once. The getters expose tabs, labels, divider and popups so callers can attach listeners and
 * change labels.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.AList;

import java.util.ArrayList;

public class TabSort extends LinearLayout implements View.OnClickListener {


    private SortPopupList popListView;

    private TwoListPopup popTwoListView;
    private LinearLayout tabOne;
    private TextView btnTabOne;

    private LinearLayout tabTwo;
    private TextView btnTabTwo;


    private View line;
    /**
     * Static, so it is shared by every TabSort; it is read only in init, so it must be set before
     * a view is created to change that view's label.
     */
    public static String tabOneTitle; //选项1的标题

    public static String tabTwoTitle; //选项2的标题


        public TabSort(Context context) {
            super(context);
            init( context,null,0);
        }


    public TabSort(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public TabSort(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }


    private void init(final Context context,AttributeSet attrs, int defStyleAttr) {

        inflate(context, R.layout.widget_tab_sort, this);
        setOrientation(HORIZONTAL);

        // Reads index 0 of the TabSort styleable with a default of 0; the array is recycled at the
        // end of init, after the value has been used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabSort);
        int type = typedArray.getInteger(0, 0);
        tabOne = (LinearLayout) findViewById(R.id.tab_one);
        tabTwo = (LinearLayout) findViewById(R.id.tab_two);

        btnTabOne = (TextView) findViewById(R.id.btn_tab_one);
        tabOne.setOnClickListener(this);
        btnTabTwo = (TextView) findViewById(R.id.btn_tab_two);
        line = findViewById(R.id.line);
        tabTwo.setOnClickListener(this);



        if (!TextUtils.isEmpty(tabOneTitle)){
            btnTabOne.setText(tabOneTitle);
        }

        if (!TextUtils.isEmpty(tabTwoTitle)){
            btnTabTwo.setText(tabTwoTitle);
        }

        // Type 0 gives four sort keys (all, hot, new, nearby) and type 1 the first three; for any
        // other type the list stays null and is passed to setItems as is.
        ArrayList<KeyValue> list = null;
        if (type == 0) {
            list = new AList<KeyValue>().add(new KeyValue("all", "智能排序")).add(new KeyValue("hot", "人气最高"))
                    .add(new KeyValue("new", "最新发布"))
                    .add(new KeyValue("nearby", "离我最近")).ok();
        } else if (type == 1) {
            list = new AList<KeyValue>().add(new KeyValue("all", "智能排序"))
                    .add(new KeyValue("hot", "人气最高"))
                    .add(new KeyValue("new", "最新发布")).ok();
        }

        popListView = new SortPopupList(context);
        popListView.setItems(list); //初始化

        popTwoListView = new TwoListPopup(context, true); //选项1的初始化


        typedArray.recycle();
    }

    public TextView getBtnTabOne() {
        return btnTabOne;
    }

    public TextView getBtnTabTwo() {
        return btnTabTwo;
    }

    public View getLine() {
        return line;
    }

    public SortPopupList getPopListView() {
        return popListView;
    }

    public TwoListPopup getPopTwoListView() {
        return popTwoListView;
    }

    public LinearLayout getTabOne() {
        return tabOne;
    }

    public LinearLayout getTabTwo() {
        return tabTwo;
    }

    @Override
        public void onClick(View v) {
            // Both popups open 20 pixels right of the tapped tab's lower-left corner; clicks from
            // any other view id fall through the switch and do nothing.
            switch (v.getId()){
                case R.id.tab_one : //选项1被点击 显示Popup
                    popTwoListView.showAsDropDown(v,20,0);
                    break;
                case R.id.tab_two ://选项2 被点击 显示Popup
                    popListView.showAsDropDown(v,20,0);
                    break;
            }
        }
    }
