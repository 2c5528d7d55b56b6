/*
 * Horizontal, vertically centred strip that holds one StoreClassView per store category entity. It
 * inflates no layout of its own; setData rebuilds the children from the list each time it receives
 * one.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.meltedex.seller.ui.mvp.model.NewStore;
import com.torverio.app.mvp.BaseView;

import java.util.ArrayList;

public class StoreScsView extends LinearLayout {

    private BaseView view;

    public StoreScsView(Context context) {
        this(context, null);
    }

    public StoreScsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreScsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setData(ArrayList<NewStore.ScNameEntity> data) {
        // A null list keeps the current children, while an empty list clears them all. Each entity
        // gets a new StoreClassView, which is added before its data is set.
        if (data != null) {
            removeAllViews();
            for (NewStore.ScNameEntity scNameEntity : data) {
                StoreClassView classView = new StoreClassView(getContext());
                addView(classView);
                classView.setData(scNameEntity);
            }
        }
    }
}
