package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.R;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.ui.adapter.ItemAdapter;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.ui.cache.KeyValue;

import java.util.ArrayList;

/**
 * Drop-down list of KeyValue items shown in a PopupWindow. Construction inflates the list layout,
 * builds the popup and attaches an ItemAdapter; after that, setItems fills the adapter and
 * setItemClickListener routes taps to the caller. Items and listener can be set before or after
 * showing.
 */
public class SortPopupList {


    private OnItemClickListener itemClickListener;
    private PopupWindow popupWindow;

    private BaseItemAdapter adapter;

    public SortPopupList(Context context) {
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.widget_pop_listview, null);
        // The popup is sized to wrap its content and created focusable, so it takes focus while
        // shown; outside touches are enabled so that tapping elsewhere can dismiss it.
        popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        IRecyclerView recyclerView = ((IRecyclerView) contentView.findViewById(R.id.iRecyclerView));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        adapter = new ItemAdapter(context);
        recyclerView.setAdapter(adapter);


    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }


    /**
     * The listener is kept in a field and also passed to the adapter; the field is not read
     * anywhere else in this class.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        adapter.setmOnItemClickListener(this.itemClickListener);
    }

    public void setItems(ArrayList<KeyValue> items) {

        adapter.setData(items);
    }
}
