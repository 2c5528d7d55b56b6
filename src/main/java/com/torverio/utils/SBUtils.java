/*
 * Shows a short Snackbar anchored at the given view, with text from either a string resource id or
 * a plain string.
 */
package com.torverio.utils;

import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;

public class SBUtils {
    public static void show(View view, @StringRes int res) {
        Snackbar.make(view, res, Snackbar.LENGTH_SHORT).show();
    }

    public static void show(View view, String res) {
        Snackbar.make(view, res, Snackbar.LENGTH_SHORT).show();
    }
}
