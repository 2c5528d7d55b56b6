/*
 * Abstracts a list-backed RecyclerView adapter: callers reach the adapter itself, add, replace,
 * prepend, remove or clear untyped data, set an item click listener and request a change
 * notification.
 */
package com.torverio.app.callback;

import android.support.v7.widget.RecyclerView;

import com.torverio.ui.adapter.OnItemClickListener;

import java.util.ArrayList;

public interface DataAdapter {
    public RecyclerView.Adapter getAdapter();

    void addData(ArrayList data);

    ArrayList getData();

    void insertToFirst(Object data);

    void notiDataSetChanged();

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener);

    public void setData(ArrayList mData);

    public void remove(int i);

    public void clear();

    int getItemCount();

}
