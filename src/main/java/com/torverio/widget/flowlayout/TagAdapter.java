/*
 * Holds the tag items and the positions to preselect, and reports changes through a single
 * callback that the owning layout installs. setData, addTag and setSelectedList each fire it after
 * changing state.
 */
package com.torverio.widget.flowlayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout, which rebuilds itself on notifyDataChanged().
 */
public abstract class TagAdapter<T> {
    protected List<T> dataList;
    protected LayoutInflater inflater;
    /**
     * Holds positions, not items. The layout reads it while rebuilding, and setSelectedList
     * replaces it wholesale.
     */
    private final HashSet<Integer> preCheckedList = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.dataList = datas;
    }

    /**
     * Starts with an empty list, filled through setData or addTag.
     */
    public TagAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = new ArrayList<>();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        // The list constructor may store null, which counts as no items here.
        return dataList == null ? 0 : dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public void setData(List<T> datas) {
        // Copies the list, so later changes to the caller's list are not seen.
        dataList = new ArrayList<>(datas);
        notifyDataChanged();
    }

    public void addTag(T tag) {
        dataList.add(tag);
        notifyDataChanged();
    }

    /**
     * The tags joined with commas, e.g. "a,b".
     */
    public String getTagDatasStr() {
        ArrayList<String> texts = new ArrayList<>();
        for (T item : dataList) {
            // String.valueOf turns a null item into "null"; an empty list joins to an empty
            // string.
            texts.add(String.valueOf(item));
        }
        return TextUtils.join(",", texts);
    }

    /**
     * Marks these positions selected.
     */
    public void setSelectedList(int... positions) {
        preCheckedList.clear();
        for (int position : positions) {
            preCheckedList.add(position);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return preCheckedList;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public void notifyDataChanged() {
        // With no callback installed, the change is only stored, not shown.
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }
}
