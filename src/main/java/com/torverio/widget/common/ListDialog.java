/*
 * Bottom-sheet list of strings built from either a string-array resource or a given list. initView
 * wraps each entry in a KeyValue keyed by its index and hands the entries to an ItemAdapter. Item
 * clicks and cancel clicks come back through small listener classes to the handlers here.
 */
package com.torverio.widget.common;

import android.content.Context;
import android.support.annotation.ArrayRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torverio.R;
import com.torverio.app.callback.OnItemViewListener;
import com.torverio.ui.adapter.ItemAdapter;
import com.torverio.ui.cache.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends BaseBottomSheetDialog {
    private RecyclerView recyclerView;
    private TextView cancelView;
    private List<String> items;
    private OnItemViewListener listener;

    public ListDialog(Context context, @ArrayRes int ay, OnItemViewListener listener) {
        super(context);
        items = new ArrayList<>();
        String[] arr = context.getResources().getStringArray(ay);
        for (int i = 0, j = arr.length; i < j; i++) {
            items.add(arr[i]);
        }
        this.listener = listener;
        initView(contentView);
    }

    public ListDialog(Context context, List<String> list, OnItemViewListener listener) {
        super(context);
        // Keeps a reference to the caller's list itself, not a copy.
        this.items = list;
        this.listener = listener;
        initView(contentView);
    }

    @Override
    protected void initView(View contentView) {
        cancelView = contentView.findViewById(R.id.tv_cancel);
        recyclerView = contentView.findViewById(R.id.iRecyclerView);
        ArrayList<KeyValue> keyValues = new ArrayList<>();
        // Keys are positions written as strings: for ["Yes", "No"] the entries are ("0", "Yes")
        // and ("1", "No").
        for (int i = 0; i < items.size(); i++) {
            keyValues.add(new KeyValue("" + i, items.get(i)));
        }
        ItemAdapter adapter = new ItemAdapter(context, 3);
        recyclerView.setAdapter(adapter);
        adapter.setData(keyValues);
        adapter.setmOnItemClickListener(ListDialogItemClickListener.create(this));
        cancelView.setOnClickListener(ListDialogCancelClickListener.create(this));

    }

    /**
     * With no listener set, an item click does nothing, not even dismiss. Otherwise the listener
     * gets the view, this dialog, the position and the KeyValue built in initView, and then the
     * sheet closes.
     */
    final void onItemClick(int position, Object item, View imageView) {
        if (listener != null) {
            listener.onItemViewClick(imageView, this, position, (KeyValue) item);
            dismiss();
        }
    }

    final void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_list;
    }


}
