/*
 * Tag flow layout backed by a TagDeleteAdapter; adding tags and reading them back as one string
 * are both passed straight to that adapter.
 */
package com.meltedex.seller.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;

import com.meltedex.seller.ui.adapter.TagDeleteAdapter;
import com.torverio.app.mvp.BaseView;
import com.torverio.widget.flowlayout.TagAdapter;
import com.torverio.widget.flowlayout.TagFlowLayout;

public class TagsView extends TagFlowLayout {

    private BaseView callback;
    /**
     * Declared as the library TagAdapter although init always stores a TagDeleteAdapter, so addTag
     * and getTagDatasStr must exist on TagAdapter.
     */
    private TagAdapter adapter;

    public TagsView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TagsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        adapter = new TagDeleteAdapter(getContext());
        setAdapter(adapter);
    }

    public void addTag(String text) {
        adapter.addTag(text);
    }

    /**
     * Exposes the adapter so callers can work with the tags beyond adding them and reading the
     * joined string.
     */
    public TagAdapter getTagAdapter() {
        return adapter;
    }

    public String getmTagDatasStr() {
        return adapter.getTagDatasStr();
    }


    public void setView(BaseView callback) {
        this.callback = callback;
    }

}
