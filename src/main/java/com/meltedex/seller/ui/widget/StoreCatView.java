/*
 * Eight-slot grid of store categories whose last used slot shows the store's goods count. init
 * collects the eight StoreCatItemItem children in order into itemViews. setItems copies the
 * categories and slots in a count entry of type 1. It then binds up to eight entries to the cells,
 * hides the rest, and hides itemRow when four or fewer cells are needed.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.NewStore;
import com.torverio.app.mvp.BaseView;

import java.util.ArrayList;

public class StoreCatView extends LinearLayout {

    private BaseView view;

    private StoreCatItemItem itemSlot0;
    private StoreCatItemItem itemSlot1;

    private StoreCatItemItem itemSlot2;
    private StoreCatItemItem itemSlot3;
    private StoreCatItemItem itemSlot4;
    private StoreCatItemItem itemSlot5;
    private StoreCatItemItem itemSlot6;
    private StoreCatItemItem itemSlot7;
    /**
     * Working copy rebuilt on each setItems call, so the insert below does not change the caller's
     * list.
     */
    private ArrayList<NewStore.ScNameEntity> entities = new ArrayList<>();
    /**
     * Holds exactly eight cells, item_0 to item_7 in order; an index here is the slot position.
     */
    private ArrayList<StoreCatItemItem> itemViews = new ArrayList<>();
    private LinearLayout itemRow;

    public StoreCatView(Context context) {
        this(context, null);
    }

    public StoreCatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreCatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }
        inflate(context, R.layout.widget_storecat_view, this);

        itemSlot0 = findViewById(R.id.item_0);
        itemSlot1 = findViewById(R.id.item_1);
        itemSlot2 = findViewById(R.id.item_2);
        itemSlot3 = findViewById(R.id.item_3);
        itemSlot4 = findViewById(R.id.item_4);
        itemSlot5 = findViewById(R.id.item_5);
        itemSlot6 = findViewById(R.id.item_6);
        itemSlot7 = findViewById(R.id.item_7);

        itemRow = findViewById(R.id.lay_two);
        itemViews.add(itemSlot0);
        itemViews.add(itemSlot1);
        itemViews.add(itemSlot2);
        itemViews.add(itemSlot3);
        itemViews.add(itemSlot4);
        itemViews.add(itemSlot5);
        itemViews.add(itemSlot6);
        itemViews.add(itemSlot7);
    }

    public void setItems(ArrayList<NewStore.ScNameEntity> scNameEntities, String ssId, String name, String num) {

        entities.clear();
        entities.addAll(scNameEntities);

        // The count entry goes last, but never beyond the eighth slot
        int size = entities.size();
        // With 3 categories the count entry lands at index 3. With 10 it is inserted at index 7,
        // which pushes categories 8 to 10 past the range shown.
        if (size <= 7) {
            entities.add(new NewStore.ScNameEntity(1, ssId, name, num));
        } else {
            entities.add(7, new NewStore.ScNameEntity(1, ssId, name, num));
        }
        // size + 1 is the number of filled cells before the cap. For example, 3 categories give 4
        // cells, so itemRow is hidden, while 4 categories give 5 and show it.
        itemRow.setVisibility(size + 1 <= 4 ? View.GONE : View.VISIBLE);
        int minSize = Math.min(size + 1, 8);
        for (int i = 0; i < minSize; i++) {
            NewStore.ScNameEntity scNameEntity = entities.get(i);
            StoreCatItemItem itemView = itemViews.get(i);
            itemView.setVisibility(View.VISIBLE);
            itemView.setData(scNameEntity);

        }

        // INVISIBLE keeps the empty cells' space, so the filled ones stay at their grid positions.
        for (int i = minSize; i < 8; i++) {
            itemViews.get(i).setVisibility(INVISIBLE);
        }


    }

}
