/*
 * Edit text that puts a drawn clear icon in the end compound-drawable slot only while it has focus
 * and non-empty text. The icon is updated on both text changes and focus changes. A touch release
 * over the icon's area empties the text, which in turn hides the icon through the text watcher.
 */
package com.torverio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Text input with a clear button at its end, shown while the field has focus and text.
 */
public class TextField extends AppCompatEditText {
    private Drawable clearDrawable;

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Bounds must be set here because setCompoundDrawables uses them as given and this
        // drawable reports no intrinsic size. The 18dp width is also the hit width used in
        // onTouchEvent.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        clearDrawable = new ClearDrawable();
        clearDrawable.setBounds(0, 0, size, size);
        setOnFocusChangeListener(TextFieldFocusListener.create(this));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while unfocused leaves the icon hidden; gaining focus is handled by
                // handleFocusChange.
                if (hasFocus()) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setClearIconVisible(false);
    }

    final void handleFocusChange(View view, boolean hasFocus) {
        // Shows the icon only when focused and holding at least one character; losing focus always
        // hides it.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right-hand slot; the other three drawables are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearDrawable) {
            // Left edge of the icon's touch area. Width 600, right padding 20 and an 18dp icon of
            // 36 px give 544. Any release at or right of that x clears the text and consumes the
            // event.
            int start = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= start) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * A gray circle with a white cross.
     */
    static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The radius is half the shorter side, the cross arms reach 0.4 r from the center on
            // each axis, and the stroke is r/5, so everything scales with the bounds.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFC4C4C4);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(r / 5);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the circle leaves the corners of the bounds transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
