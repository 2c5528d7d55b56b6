/*
 * Footer row with a small spinner and a text line whose visibility and content follow a
 * three-state status. setStatus is the only place that changes either. canLoadMore lets a list ask
 * whether another page request may start.
 */
package com.torverio.widget.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Load-more footer of a list: nothing (GONE), a spinner (LOADING) or an end-of-list line (THE_END).
 */
public class LoadMoreFooterView extends LinearLayout {

    public enum Status {
        GONE, LOADING, THE_END
    }

    private Status status = Status.GONE;
    private ProgressBar progressBar;
    private TextView textView;

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF999999);
        textView.setPadding(pad / 2, 0, 0, 0);
        addView(progressBar);
        addView(textView);
        // Starts hidden through the same path as later changes.
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            case GONE:
                // Hides only the whole row; the spinner and text keep their last state until
                // another status is set.
                setVisibility(GONE);
                break;
            case LOADING:
                setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                textView.setText("正在加载...");
                break;
            case THE_END:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                textView.setText("没有更多了");
                break;
        }
    }

    /**
     * Not while a page is loading, nor after the last one.
     */
    public boolean canLoadMore() {
        // Only GONE allows it, so both LOADING and THE_END block a new request until the status is
        // set back.
        return status == Status.GONE;
    }
}
