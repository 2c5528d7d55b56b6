/*
 * Keeps the rows in `data`, which list screens read and change through the DataAdapter methods.
 * Each change is followed by the matching RecyclerView notify call, so single inserts and removals
 * animate and bulk changes redraw. getData hands out the live list, so a caller that edits it
 * directly must call notiDataSetChanged afterwards. The default createHolder returns null, so each
 * subclass must override it or onCreateViewHolder.
 */
package com.torverio.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.adapter.OnItemClickListener;

import java.util.ArrayList;

/**
 * A RecyclerView adapter over an ArrayList of items, usable through DataAdapter by the list
 * screens. Subclasses make and bind their holders either by overriding onCreateViewHolder and
 * onBindViewHolder or through createHolder and bindHolder.
 */
public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements DataAdapter {
    protected ArrayList<T> data = new ArrayList<>();
    protected Context context;
    protected LayoutInflater inflater;
    protected OnItemClickListener mOnItemClickListener;
    public BasePresenter presenter;

    public BaseItemAdapter(Context context) {
        this.context = context;
        // With a null context, inflater stays null.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    public BaseItemAdapter(Context context, BasePresenter presenter) {
        this(context);
        this.presenter = presenter;
    }

    public BaseItemAdapter(Context context, ArrayList<T> data) {
        this(context);
        // A null list keeps the empty one; otherwise the caller's list object becomes the backing
        // list itself.
        if (data != null) {
            this.data = data;
        }
    }

    public Context getContext() {
        return context;
    }

    public VH createHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindHolder(VH holder, int position) {
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return this;
    }

    @Override
    public void addData(ArrayList data) {
        if (data != null) {
            // New rows are announced from the old end: 5 rows plus 3 gives
            // notifyItemRangeInserted(5, 3).
            int start = this.data.size();
            this.data.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    @Override
    public ArrayList<T> getData() {
        return data;
    }

    @Override
    public void insertToFirst(Object item) {
        // The cast is unchecked, so the item's type is not verified here.
        data.add(0, (T) item);
        notifyItemInserted(0);
    }

    @Override
    public void notiDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void setData(ArrayList mData) {
        // Null resets to an empty list; otherwise the given list object replaces the backing list.
        data = mData == null ? new ArrayList<T>() : mData;
        notifyDataSetChanged();
    }

    @Override
    public void remove(int i) {
        data.remove(i);
        notifyItemRemoved(i);
        // Rows after the removed one move up a place, and this rebinds them so holders that show
        // their position stay right. Removing index 2 from 6 rows leaves 5, so the range is (2,
        // 3).
        notifyItemRangeChanged(i, data.size() - i);
    }

    @Override
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
