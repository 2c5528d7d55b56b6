/*
 * Tag flow layout whose tags can be checked, backed by a CheckableTagAdapter created in init. The
 * data, the preset selection and the maximum number of checked tags are all passed to the adapter.
 * The selection is read back either as KeyValue items or as comma-joined strings of their keys or
 * values.
 */
package com.meltedex.seller.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;

import com.meltedex.seller.ui.adapter.CheckableTagAdapter;
import com.torverio.app.mvp.BaseView;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class TagMultiSelectView extends TagFlowLayout {
    private CheckableTagAdapter adapter;

    private BaseView callback;


    public TagMultiSelectView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TagMultiSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TagMultiSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        adapter = new CheckableTagAdapter(context);
        setAdapter(adapter);

    }

    public ArrayList<KeyValue> getSelectedDatas() {
        return adapter.getSelected();
    }

    public String getSelectedDatasStr() {
        // Appends each selected key followed by a comma, then cuts the last comma: keys 3 and 7
        // give "3,7", and no selection gives an empty string.
        StringBuilder sb = new StringBuilder();

        ArrayList<KeyValue> selects = adapter.getSelected();
        for (KeyValue select : selects) {
            sb.append(select.key);
            sb.append(",");
        }
        String selected = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";

        return selected;
    }


    /**
     * Same joining as getSelectedDatasStr, but over the values; for example, Red and Blue give
     * "Red,Blue".
     */
    public String getSelectedDatasStrName() {
        StringBuilder sb = new StringBuilder();

        ArrayList<KeyValue> selects = adapter.getSelected();
        for (KeyValue select : selects) {
            sb.append(select.value);
            sb.append(",");
        }
        String selected = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";

        return selected;
    }

    public void setDatas(ArrayList<KeyValue> datas) {
        adapter.setData(datas);
    }

    /**
     * The limit is stored in the adapter; this view does not check it.
     */
    public void setMaxSelectableCount(int maxCount) {
        adapter.setMaxCount(maxCount);
    }

    public void setSelectedDatas(ArrayList<KeyValue> selected) {
        adapter.setSelected(selected);
    }

    public void setView(BaseView callback) {
        this.callback = callback;
    }

}
