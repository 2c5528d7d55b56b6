/*
 * Starts hidden and, when attached, finds the first RecyclerView under its parent. It listens to
 * that list's scrolling to show itself once the scroll offset exceeds the list's own height, and
 * hides otherwise. A click jumps the list to position 0 and hides the button. Detaching
 * unregisters the listener and forgets the list, so the next attach searches again.
 */
package com.torverio.widget;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Floating button for the list beside it (the first RecyclerView among its parent's
 * descendants): shown once the list is scrolled more than a screen down, it scrolls the list
 * back to the top.
 */
public class ScrollToTopView extends FloatingActionButton {
    private RecyclerView list;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Compares pixels against one list height: for a 1000 px tall list, the button appears
            // after more than 1000 px of scrolling.
            if (recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight()) {
                show();
            } else {
                hide();
            }
        }
    };

    public ScrollToTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (list != null) {
                list.scrollToPosition(0);
                hide();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (list == null && getParent() instanceof ViewGroup) {
            list = findList((ViewGroup) getParent());
            if (list != null) {
                list.addOnScrollListener(scrollListener);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (list != null) {
            list.removeOnScrollListener(scrollListener);
            list = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Searches depth-first in child order. A RecyclerView is returned without looking inside it,
     * and null means none exists in the subtree.
     */
    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
