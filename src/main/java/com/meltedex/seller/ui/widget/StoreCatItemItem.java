/*
 * One cell of the store category grid, working in two modes picked by the entity's type. Type 0
 * shows a category avatar and name, and a tap opens NormalActivity with whitch 4 plus the
 * category's sc_id and store_class. Any other type goes through setCount, which shows a goods
 * count and opens NormalActivity with whitch 8 and a ReqStoreList for the store. The two divider
 * lines take their starting visibility from XML attributes read in init.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.NormalActivity;
import com.meltedex.seller.ui.mvp.model.NewStore;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;

public class StoreCatItemItem extends LinearLayout {

    private BaseView view;
    private ViewGroup layoutOne;
    private TextView titleText;
    private ViewGroup layoutTwo;
    private TextView lineOne;
    private TextView lineTwo;
    private ImageView avatar;
    private TextView nameText;
    private boolean showLineOne, showLineTwo;

    public StoreCatItemItem(Context context) {
        this(context, null);
    }

    public StoreCatItemItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreCatItemItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }
        // The attributes are read by index into the StoreCatItemItem styleable, so 0 and 1 follow
        // the order its entries are declared in. Both default to true, meaning both lines are
        // shown.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StoreCatItemItem);
        showLineOne = ta.getBoolean(0, true);
        showLineTwo = ta.getBoolean(1, true);

        inflate(context, R.layout.store_cat_item_item, this);

        avatar = findViewById(R.id.img_avatar);
        nameText = findViewById(R.id.tv_name);
        lineOne = findViewById(R.id.line_one);
        lineTwo = findViewById(R.id.line_two);
        titleText = findViewById(R.id.tv_title);
        layoutOne = findViewById(R.id.lay_one);
        layoutTwo = findViewById(R.id.lay_two);

        // Uses GONE rather than INVISIBLE, so a hidden divider takes no space.
        lineOne.setVisibility(showLineOne ? VISIBLE : GONE);
        lineTwo.setVisibility(showLineTwo ? VISIBLE : GONE);

        // Recycling after the last read hands the TypedArray back to the system; it must not be
        // read afterwards.
        ta.recycle();
    }

    final void openStoreClass(NewStore.ScNameEntity scNameEntity, View animBtn) {

        UiSwitch.bundle(getContext(),
                        NormalActivity.class,
                        new BUN().putInt("whitch", 4)
                                 .putString("cid", scNameEntity.sc_id)
                                 .putString("tabText", scNameEntity.store_class)
                                 .ok());

    }

    void openStoreList(String sid, String data, View animBtn) {
        ReqStoreList req = new ReqStoreList();
        req.sid = sid;

        UiSwitch.bundle(getContext(),
                        NormalActivity.class,
                        new BUN().putP("params", req).putString("title", data).putInt("whitch", 8).ok());

    }

    /**
     * Replaces any earlier click listener, so a reused cell opens the store list from now on.
     * lineOne is shown here whatever the attribute said. With num "12" the title reads "商品12件".
     */
    public void setCount(String num, String sId, String name) {
        setOnClickListener(v -> openStoreList(sId, name, v));
        layoutTwo.setVisibility(View.VISIBLE);
        layoutOne.setVisibility(View.GONE);
        lineOne.setVisibility(View.VISIBLE);
        titleText.setText("商品" + num + "件");
    }

    public void setData(NewStore.ScNameEntity scNameEntity) {

        // Only type 0 selects the category mode; every other type value, 1 included, takes the
        // count branch.
        if (scNameEntity.type == 0) {

            layoutTwo.setVisibility(View.GONE);
            layoutOne.setVisibility(View.VISIBLE);

            GlideUtils.lImg(getContext(), scNameEntity.store_img, avatar);
            nameText.setText(scNameEntity.store_class);
            // Each call installs a fresh listener that captures this entity, replacing the one
            // bound for a previous entity.
            setOnClickListener(v -> openStoreClass(scNameEntity, v));

        } else {
            setCount(scNameEntity.num, scNameEntity.s_id, scNameEntity.name);
        }
    }
}
