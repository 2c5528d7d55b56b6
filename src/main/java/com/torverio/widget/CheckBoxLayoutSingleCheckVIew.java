/*
 * Makes the CheckBoxLayouts found anywhere under this layout behave as one radio group. After
 * inflation, collect walks the child tree once and keeps the boxes in tree order. One shared
 * listener then unchecks every other box when one becomes checked. getChecked and clearChecked
 * read and reset that same list.
 */
package com.torverio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A radio group of the CheckBoxLayouts inside it (at any depth): checking one unchecks the others.
 */
public class CheckBoxLayoutSingleCheckVIew extends LinearLayout {
    /**
     * Filled once in onFinishInflate; boxes added to the tree later are not tracked.
     */
    private final ArrayList<CheckBoxLayout> boxes = new ArrayList<>();

    public CheckBoxLayoutSingleCheckVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Collect must finish before the listener is attached, since the listener iterates this
        // list.
        collect(this);
        CheckedListener listener = (v, isChecked) -> {
            if (isChecked) {
                for (CheckBoxLayout box : boxes) {
                    // The isChecked test matters: unchecking fires this listener again with false,
                    // which exits at once, so there is no loop.
                    if (box != v && box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
        };
        for (CheckBoxLayout box : boxes) {
            box.setOnCheckedListener(listener);
        }
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The search does not look inside a CheckBoxLayout, only inside other ViewGroups.
            if (child instanceof CheckBoxLayout) {
                boxes.add((CheckBoxLayout) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    /**
     * The label of the checked box, or "" when none is checked.
     */
    public String getChecked() {
        // If several boxes were checked, the first in tree order wins.
        for (CheckBoxLayout box : boxes) {
            if (box.isChecked()) {
                return box.getTvText();
            }
        }
        return "";
    }

    public void clearChecked() {
        for (CheckBoxLayout box : boxes) {
            if (box.isChecked()) {
                box.setChecked(false);
            }
        }
    }
}
