package com.torverio.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class UiUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2Px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Sizes a grid that does not scroll by itself: one row of itemHeightDp per columns items.
     */
    public static void setRVHeith(Context context, int count, int columns, int itemHeightDp, View view) {
        setRVHeithWithPx(context, count, columns, dp2px(context, itemHeightDp), view);
    }

    public static void setRVHeithWithPx(Context context, int count, int columns, int itemHeightPx, View view) {
        int rows = (count + columns - 1) / columns;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = rows * itemHeightPx;
        view.setLayoutParams(params);
    }

    /**
     * Under a translucent status bar (KitKat and later), moves the view's content below the bar.
     * A height of -1 keeps the view's height; any other value becomes its height plus the bar.
     */
    public static void setStatusBarPadding(View view, int height) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int barHeight = getStatusBarHeight(view.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + barHeight, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (height != -1) {
                params.height = height + barHeight;
            } else if (params.height > 0) {
                params.height += barHeight;
            }
            view.setLayoutParams(params);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
