package com.torverio.utils;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

/**
 * show() uses a Snackbar on the given view, or a toast when the view is null; toast() always uses
 * a toast.
 */
public class Toasts {

    public static void show(Context context, View view, String message) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        } else {
            toast(context, message);
        }
    }

    public static void show(Context context, View view, int resId) {
        show(context, view, context.getString(resId));
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int resId) {
        toast(context, context.getString(resId));
    }
}
