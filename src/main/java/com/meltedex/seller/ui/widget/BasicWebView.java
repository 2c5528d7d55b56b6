/*
 * A WebView that lets its parent intercept touches again on each touch event, before normal
 * WebView handling.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class BasicWebView
        extends WebView
{
    private float touchOffset = 0;
    public BasicWebView(Context context)
    {
        super(context);
    }

    public BasicWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BasicWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Passing false clears any earlier disallow request from a child, so a scrolling parent
        // can take over the gesture again.
        getParent().requestDisallowInterceptTouchEvent(false);
        return super.onTouchEvent(event);
    }
}
