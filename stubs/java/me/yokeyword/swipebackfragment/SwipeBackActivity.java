/*
 * The gesture is read in dispatchTouchEvent and moves the decor view's first child. A down within
 * 20 dp of the left edge arms it. A mostly rightward move past the touch slop sends the window a
 * cancel, then moves the content until the finger lifts. Later moves are not passed on.
 */
package me.yokeyword.swipebackfragment;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Replacement of SwipeBackActivity (library not served): an AppCompatActivity that a drag from
 * the left edge of the screen closes. The content follows the finger; let go past a third of the
 * width and the activity finishes, otherwise the content slides back. setSwipeBackEnable(false)
 * turns the gesture off.
 */
public class SwipeBackActivity extends AppCompatActivity {
    private static final int EDGE_DP = 20;

    private boolean swipeBackEnable = true;
    private boolean edgeDown;
    private boolean dragging;
    private float downX;
    private float downY;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    private View content() {
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        return decor.getChildCount() > 0 ? decor.getChildAt(0) : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        if (!swipeBackEnable || content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                edgeDown = downX <= EDGE_DP * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_MOVE:
                if (edgeDown && !dragging) {
                    float dx = ev.getRawX() - downX;
                    float dy = ev.getRawY() - downY;
                    if (dx > ViewConfiguration.get(this).getScaledTouchSlop() && dx > Math.abs(dy)) {
                        dragging = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    content.setTranslationX(Math.max(0, ev.getRawX() - downX));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    edgeDown = false;
                    boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && content.getTranslationX() > content.getWidth() / 3f;
                    settle(content, close);
                    return true;
                }
                edgeDown = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void settle(View content, final boolean close) {
        content.animate()
                .translationX(close ? content.getWidth() : 0)
                .setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (close) {
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    }
                })
                .start();
    }
}
