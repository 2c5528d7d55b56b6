/*
 * Wraps a focusable, full-width PopupWindow that holds one or two vertical lists and a cancel
 * label. The constructor builds everything: the first list always exists, while the second list
 * and its adapter exist only when isSecondShow is true. After construction, callers set item click
 * listeners and KeyValue data for each list, show the popup below an anchor with showAsDropDown,
 * and close it with dismiss, which the cancel label also calls.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.R;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.ui.adapter.ItemAdapter;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.ui.cache.KeyValue;

import java.util.ArrayList;

public class TwoListPopup {
    private PopupWindow popupWindow;
    private BaseItemAdapter firstAdapter;
    private OnItemClickListener firstItemClickListener;
    private BaseItemAdapter secondAdapter;
    private OnItemClickListener secondItemClickListener;
    private TextView cancelText;
    private IRecyclerView secondRecyclerView;

    public TwoListPopup(Context context, boolean isSecondShow) {
        initView(context, isSecondShow);
    }

    private void initView(Context context, boolean isSecondShow) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.widget_pop_twolist_view, null);
        cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
        // The final true makes the window focusable, so it takes key and touch focus while it is
        // shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background together with setOutsideTouchable lets a touch outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //初始化两个recycleView
        IRecyclerView firstRecyclerView = (IRecyclerView) contentView.findViewById(R.id.iRecyclerView_one);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        firstAdapter = new ItemAdapter(context, 1);
        firstRecyclerView.setAdapter(firstAdapter);
        // When isSecondShow is false, secondRecyclerView and secondAdapter stay null, so
        // setSecondVisible, setSecondItemClickListener and setSecondData need a popup built with
        // true.
        if (isSecondShow) {
            secondRecyclerView = (IRecyclerView) contentView.findViewById(R.id.iRecyclerView_two);
            secondRecyclerView.setVisibility(View.VISIBLE);
            secondRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            secondAdapter = new ItemAdapter(context, 1);
            // secondItemClickListener is still null at this point, because no setter can run
            // before the constructor returns; setSecondItemClickListener installs the real
            // listener later.
            secondAdapter.setmOnItemClickListener(secondItemClickListener);
            secondRecyclerView.setAdapter(secondAdapter);
        }
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClick(view);
            }
        });
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Offsets are in pixels, measured from the anchor's bottom-left corner.
     */
    public void showAsDropDown(View parent, int xoff, int yoff) {
        popupWindow.showAsDropDown(parent, xoff, yoff);
    }

    public void setFirstItemClickListener(OnItemClickListener firstItemClickListener) {
        // The listener goes straight to firstAdapter, which exists for every instance, so this
        // setter is valid in either mode.
        this.firstItemClickListener = firstItemClickListener;
        this.firstAdapter.setmOnItemClickListener(this.firstItemClickListener);
    }

    public void setFirstData(ArrayList<KeyValue> list) {
        firstAdapter.setData(list);
    }

    public void setSecondVisible(boolean b) {
        // false gives INVISIBLE rather than GONE, so the hidden second list still takes up its
        // space in the layout.
        secondRecyclerView.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSecondItemClickListener(OnItemClickListener secondItemClickListener) {
        this.secondItemClickListener = secondItemClickListener;
        this.secondAdapter.setmOnItemClickListener(this.secondItemClickListener);
    }

    public void setSecondData(ArrayList<KeyValue> list) {
        // Hands the list to the second adapter; like the other second-list methods, this needs a
        // popup built with isSecondShow true.
        secondAdapter.setData(list);
    }
}
