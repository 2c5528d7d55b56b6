/*
 * Auto-advances a ViewPager by re-posting one Runnable on a main-thread Handler. startAutoScroll
 * sets the autoScroll flag and schedules the first move. Each run moves one page and re-posts
 * itself after the current interval. Touch, attach and detach then cancel or re-post that same
 * Runnable, so only one copy is ever pending.
 */
package com.torverio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that moves to the next page every interval. With cycle on, the last page is followed
 * by the first. Scrolling pauses while the user touches the pager.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 3000L;
    private boolean cycle = true;
    private boolean autoScroll;
    /**
     * Reads interval on each run, so a setInterval call takes effect from the next reschedule
     * without restarting.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * The first move comes after delayMillis, the later ones every interval.
     */
    public void startAutoScroll(int delayMillis) {
        autoScroll = true;
        // Removing first keeps repeated starts from stacking several pending tasks, which would
        // speed up the paging.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayMillis);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or a single page there is nothing to move to, but the task still
        // re-posts itself.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // On the last of 4 pages (item 3), next is 4 ≥ count: with cycle it jumps to 0 without
        // animation; without cycle it stays put on every later tick.
        if (next >= count) {
            if (!cycle) {
                return;
            }
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            int action = ev.getActionMasked();
            // A finger down cancels the pending move so the page does not change under the user;
            // lifting or cancelling restarts the full interval from that moment.
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(scrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(scrollTask);
                handler.postDelayed(scrollTask, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes after reattachment because onDetachedFromWindow cleared the task while
        // autoScroll stayed true.
        if (autoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
