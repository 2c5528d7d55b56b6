package com.torverio.utils;

import android.view.View;
import android.view.ViewGroup;

import com.torverio.widget.empty.EmptyView;

/**
 * Puts empty/error views into a screen.
 */
public class EmptyViewUtils {

    /**
     * A new EmptyView filling the body, on top of its other children.
     */
    public EmptyView getEmptyView(ViewGroup body) {
        EmptyView emptyView = new EmptyView(body.getContext());
        body.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return emptyView;
    }

    /**
     * Adds the caller's own empty view to the body, filling it, and returns it.
     */
    public View getEmptyView(ViewGroup body, View customEmptyView) {
        body.addView(customEmptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return customEmptyView;
    }

    /**
     * A hidden EmptyView placed right after target in target's parent, with the same layout
     * params, so it takes target's place when target is hidden.
     */
    public static EmptyView genSimpleEmptyView(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        EmptyView emptyView = new EmptyView(target.getContext());
        emptyView.setVisibility(View.GONE);
        parent.addView(emptyView, parent.indexOfChild(target) + 1, target.getLayoutParams());
        return emptyView;
    }
}
