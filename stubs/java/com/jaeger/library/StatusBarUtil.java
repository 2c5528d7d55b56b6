package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Replacement of StatusBarUtil (library not served): sets the window's status bar colour on
 * API 21+; on older systems it does nothing.
 */
public class StatusBarUtil {
    /** Views already moved down, so a second call does not move them again. */
    private static final Map<View, Boolean> OFFSET_VIEWS = new WeakHashMap<>();

    /** Colours the status bar with color darkened by statusBarAlpha (0 = as is, 255 = black). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
    }

    /**
     * Lets the content reach under the status bar, which gets a black tint of the given alpha
     * (0..255); needOffsetView (may be null) is moved down by the status bar's height so it stays
     * clear of it.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(clamp(statusBarAlpha), 0, 0, 0));
        if (needOffsetView != null && !OFFSET_VIEWS.containsKey(needOffsetView)) {
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += statusBarHeight(activity);
                needOffsetView.setLayoutParams(lp);
                OFFSET_VIEWS.put(needOffsetView, Boolean.TRUE);
            }
        }
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int clamp(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }

    private static int darken(int color, int alpha) {
        float keep = 1 - clamp(alpha) / 255f;
        int r = (int) (Color.red(color) * keep + 0.5f);
        int g = (int) (Color.green(color) * keep + 0.5f);
        int b = (int) (Color.blue(color) * keep + 0.5f);
        return Color.argb(255, r, g, b);
    }
}
