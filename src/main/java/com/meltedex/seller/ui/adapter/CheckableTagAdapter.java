/*
 * Multi-select tag adapter for a flow layout in which each tag is a checkbox. A per-tag listener
 * reports check changes to onCheckedChanged, which keeps the selected list matched by key and
 * capped at maxCount. getView re-checks each tag whose key is already in the list, so a selection
 * set through setSelected shows once the views are built.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.view.View;

import com.meltedex.seller.R;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.CheckBoxLayout;
import com.torverio.widget.flowlayout.FlowLayout;
import com.torverio.widget.flowlayout.TagAdapter;

import java.util.ArrayList;

public class CheckableTagAdapter extends TagAdapter<KeyValue> {

    protected ArrayList<KeyValue> selected = new ArrayList<>();
    /**
     * Upper bound on the size of selected; a check that would go past it is reverted.
     */
    private int maxCount = 51;

    public CheckableTagAdapter(Context context) {
        super(context);
    }

    void onCheckedChanged(CheckBoxLayout checkBox, KeyValue item, View view, boolean isChecked) {
        if (isChecked) {
            // The cap is tested before any add. For example, with maxCount 3 and three items
            // selected, a fourth check is set back to unchecked and the list stays at three.
            if (selected.size() >= maxCount) {
                checkBox.setChecked(false);
            } else if (!containsItem(item)) {
                selected.add(item);
            }
        } else {
            removeSelected(item);
        }
    }

    // Removes the last selected entry whose key matches the item's key.
    private void removeSelected(KeyValue item) {
        KeyValue key = null;
        for (KeyValue id : selected) {
            if (id.key.equals(item.key)) {
                key = id;
            }
        }

        if (key != null) {
            selected.remove(key);
        }
    }

    @Override
    public View getView(FlowLayout parent, final int position, final KeyValue item) {
        View view = inflater.inflate(R.layout.tag_checkbox_layout, parent, false);
        final CheckBoxLayout checkBoxLayout = (CheckBoxLayout) view.findViewById(R.id.checkbox);
        checkBoxLayout.setTvText(item.value);

        // Besides checking the box, this copies the shown item's value into the selected entry
        // with the same key, so getSelected returns the latest labels.
        for (KeyValue keyValue : selected) {
            if (keyValue.key.equals(item.key)) {
                keyValue.value = item.value;
                checkBoxLayout.setChecked(true);
            }
        }

        checkBoxLayout.setOnCheckedListener(CheckedChangeListener.create(this, checkBoxLayout, item));

        return view;
    }

    public ArrayList<KeyValue> getSelected() {
        return selected;
    }

    public void setMaxCount(int i) {
        this.maxCount = i;
    }

    /**
     * The existing list object is kept and refilled, so a reference from getSelected still sees
     * the new contents.
     */
    public void setSelected(ArrayList<KeyValue> pvList) {
        this.selected.clear();
        this.selected.addAll(pvList);
    }

    public boolean containsItem(KeyValue item) {
        for (KeyValue key : selected) {
            if (key.key.equals(item.key)) {
                return true;
            }
        }

        return false;
    }
}
