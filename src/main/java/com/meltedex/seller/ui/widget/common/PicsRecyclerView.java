/*
 * Keeps the placeholder rule when data is replaced: setPics strips the old placeholder, appends a
 * new one to the incoming list and resizes the view to fit the grid.
 */
package com.meltedex.seller.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.PicsAdapter;
import com.meltedex.seller.ui.mvp.model.Pic;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.UiUtils;

import java.util.ArrayList;

/**
 * Image grid whose adapter list always ends with one placeholder Pic("", Pic.TO_ADD). The layout
 * manager must be a GridLayoutManager before setPics is called.
 */
public class PicsRecyclerView extends RecyclerView {
    ArrayList<Pic> pics = new ArrayList<Pic>();
    public String text = "";
    public int count = 0;
    public ArrayList<String> selectedPaths = new ArrayList<String>();
    private PicsAdapter adapter;
    private BaseView callback;

    public PicsRecyclerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PicsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PicsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PicsRecyclerView);
        // Index 0 of the PicsRecyclerView styleable; it defaults to true when attrs is null or the
        // attribute is absent, and it is handed to the adapter.
        boolean isClickable = typedArray.getBoolean(0, true);

        // trailing placeholder item
        pics.add(pics.size(), new Pic("", Pic.TO_ADD));
        adapter = new PicsAdapter(getContext(), pics, isClickable, this);
        setAdapter(adapter);
        setItemAnimator(new jp.wasabeef.recyclerview.animators.FadeInAnimator());
        // Recycled once read, as TypedArray requires.
        typedArray.recycle();
    }

    /**
     * Wraps the pic in a one-element list, so it goes through setPics with the same placeholder
     * handling.
     */
    public void addPic(Pic pic) {
        ArrayList<Pic> addPics = new ArrayList<Pic>();
        addPics.add(pic);
        setPics(addPics);
    }

    public ArrayList<Pic> getPics() {
        return adapter.getData();
    }

    public void setPics(ArrayList<Pic> pics) {

        // Drops the current last item, the placeholder, so that only one remains after the new one
        // is appended. This relies on the adapter data being non-empty, as the placeholder from
        // init makes it.
        adapter.getData().remove(adapter.getData().size() - 1);
        // Appends to the caller's own list, so the passed list gains the placeholder too.
        pics.add(pics.size(), new Pic("", Pic.TO_ADD));
        adapter.changeData(pics);

        GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
        int columns = layoutManager.getSpanCount();
        // Each cell is as wide as the screen width divided by the span count; for example, 1080 px
        // over 3 columns gives 360 px. The item count passed on includes the placeholder.
        int width = UiUtils.getScreenWidthPixels(getContext()) / columns;
        UiUtils.setRVHeithWithPx(getContext(), adapter.getData().size(),
                columns, width, this);
    }


    public void setView(BaseView callback) {
        this.callback = callback;
    }
}
