/*
 * A NestedScrollView that tells each registered callback when a touch starts, when the content
 * scrolls, and when the touch ends, along with the last scroll direction. While the content sits
 * at the top, a downward pull is halved into a parallax value. That value goes to callbacks that
 * also implement OnParallaxScrollListener, and the move is consumed. When the finger lifts, an
 * animator runs the value back to 0. The touch start is caught in onInterceptTouchEvent, which
 * sees each down event before any child does.
 */
package com.torverio.utils.observablescroll;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Scroll view that reports its scrolling to callbacks. Pulling down past the top gives a
 * "parallax" distance (half the pull) to the callbacks that are also OnParallaxScrollListeners;
 * it springs back to 0 when the finger lifts.
 */
public class ObservableScrollView extends NestedScrollView {
    private final ArrayList<ObservableScrollViewCallbacks> callbacks = new ArrayList<>();
    private boolean dragging;
    /**
     * True only until the first onScrollChanged after a touch starts.
     */
    private boolean firstScroll;
    private int prevScrollY;
    private ScrollState scrollState = ScrollState.STOP;
    /**
     * -1 means no pull start is recorded yet; the next move then sets one.
     */
    private float downY = -1;
    /**
     * Above 0 while the content is pulled down past the top.
     */
    private float parallax;
    private ValueAnimator springBack;

    public interface OnParallaxScrollListener {
        void onParallaxScrolling(float parallax);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A falling offset is reported as UP and a rising one as DOWN; an unchanged offset keeps
        // the previous state.
        if (t < prevScrollY) {
            scrollState = ScrollState.UP;
        } else if (t > prevScrollY) {
            scrollState = ScrollState.DOWN;
        }
        prevScrollY = t;
        for (ObservableScrollViewCallbacks callback : callbacks) {
            callback.onScrollChanged(t, firstScroll, dragging);
        }
        // Cleared only after the loop, so every callback sees the same flag for this scroll.
        firstScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Handling the down event here records the touch start even when a child goes on to handle
        // the touch.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = true;
            firstScroll = true;
            scrollState = ScrollState.STOP;
            downY = ev.getY();
            for (ObservableScrollViewCallbacks callback : callbacks) {
                callback.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A move can arrive with no start recorded; the first such move becomes the start.
                if (downY < 0) {
                    downY = ev.getY();
                }
                // Example: a finger 100 px below its start gives a pull of 50.
                float pull = (ev.getY() - downY) / 2;
                // Also runs while parallax is above 0, so moving back up shrinks the value toward
                // 0.
                if (getScrollY() == 0 && (pull > 0 || parallax > 0)) {
                    if (springBack != null) {
                        springBack.cancel();
                    }
                    // A negative pull clamps to 0. Returning true consumes the move, so the view
                    // does not also scroll.
                    setParallax(Math.max(0, pull));
                    if (parallax > 0) {
                        return true;
                    }
                }
                // While scrolled, the start follows the finger, so a pull counts from where the
                // top is reached.
                if (getScrollY() > 0) {
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                downY = -1;
                // Runs before the up callbacks, so listeners already see the spring-back under
                // way.
                springBack();
                for (ObservableScrollViewCallbacks callback : callbacks) {
                    callback.onUpOrCancelMotionEvent(scrollState);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setParallax(float value) {
        parallax = value;
        for (ObservableScrollViewCallbacks callback : callbacks) {
            if (callback instanceof OnParallaxScrollListener) {
                ((OnParallaxScrollListener) callback).onParallaxScrolling(value);
            }
        }
    }

    private void springBack() {
        // Nothing was pulled, so there is nothing to animate.
        if (parallax <= 0) {
            return;
        }
        if (springBack != null) {
            springBack.cancel();
        }
        // Example: a parallax of 60 falls to 0 over 200 ms, with each frame passed through
        // setParallax to the listeners.
        springBack = ValueAnimator.ofFloat(parallax, 0);
        springBack.setDuration(200);
        springBack.addUpdateListener(a -> setParallax((float) a.getAnimatedValue()));
        springBack.start();
    }
}
