/*
 * Lays its sections out as a column of equal entries centered vertically. entryHeight and top
 * serve both drawing and hit-testing, so touches line up with what is drawn. Down and move events
 * turn the finger's y into an entry index. Each new index shows the float view and calls the
 * listener's image or letter variant. Up or cancel clears the last index and hides the float view
 * again.
 */
package com.torverio.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torverio.widget.sidebar.section.ImageSection;
import com.torverio.widget.sidebar.section.LetterSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index bar beside a list: one entry per section, letters as text and image sections
 * as a dot. Touching or sliding over it reports the entry under the finger and shows the
 * floating view until the finger lifts.
 */
public class EasyRecyclerViewSidebar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LetterSection> sections = new ArrayList<>();
    private View floatView;
    private OnTouchSectionListener listener;
    /**
     * Index last reported, or -1 between touches; it stops repeat callbacks while the finger stays
     * on one entry.
     */
    private int lastIndex = -1;

    public interface OnTouchSectionListener {
        void onTouchImageSection(int sectionIndex, ImageSection imageSection);

        void onTouchLetterSection(int sectionIndex, LetterSection letterSection);
    }

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSections(List<LetterSection> sections) {
        this.sections = sections;
        invalidate();
    }

    public void setFloatView(View floatView) {
        this.floatView = floatView;
        // Hidden right away so it only appears while the bar is touched.
        floatView.setVisibility(INVISIBLE);
    }

    public void setOnTouchSectionListener(OnTouchSectionListener listener) {
        this.listener = listener;
    }

    private float entryHeight() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each entry gets an even share of the padded height, capped at 1.6 text heights; max(1,
        // ...) avoids dividing by zero with no sections. With 24 px text the cap is 38.4 px, so 20
        // sections in 1000 px get 38.4 px each.
        return Math.min(available / Math.max(1, sections.size()), paint.getTextSize() * 1.6f);
    }

    private float top() {
        // Half of the unused height goes above the column, centering it.
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - entryHeight() * sections.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = entryHeight();
        float y = top();
        float cx = getWidth() / 2f;
        for (LetterSection section : sections) {
            if (section instanceof ImageSection) {
                canvas.drawCircle(cx, y + h / 2, paint.getTextSize() / 3, paint);
            } else {
                // Shifting the baseline by half of ascent plus descent centers the glyphs
                // vertically in the entry.
                canvas.drawText(section.letter, cx, y + h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
            }
            y += h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The int cast truncates toward zero, so a y up to one entry above the column
                // still gives index 0.
                int index = (int) ((event.getY() - top()) / entryHeight());
                if (index >= 0 && index < sections.size() && index != lastIndex) {
                    lastIndex = index;
                    if (floatView != null) floatView.setVisibility(VISIBLE);
                    LetterSection section = sections.get(index);
                    if (listener != null) {
                        if (section instanceof ImageSection) {
                            listener.onTouchImageSection(index, (ImageSection) section);
                        } else {
                            listener.onTouchLetterSection(index, section);
                        }
                    }
                }
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastIndex = -1;
                if (floatView != null) floatView.setVisibility(INVISIBLE);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
