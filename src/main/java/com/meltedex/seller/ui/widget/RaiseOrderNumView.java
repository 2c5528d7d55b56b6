/*
 * Quantity picker with minus and plus buttons around a number field. The buttons read the field
 * through getNum, change the value by one and write it back as text, so the field is the only
 * place the count is kept. decrease will not go below 1.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.torverio.app.mvp.BaseView;

public class RaiseOrderNumView extends LinearLayout {

    private BaseView view;
    private EditText numInput;
    private TextView minusButton, plusButton;

    public RaiseOrderNumView(Context context) {
        this(context, null);
    }

    public RaiseOrderNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RaiseOrderNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }
        inflate(context, R.layout.widget_raiseorder_num_view, this);
        minusButton = findViewById(R.id.tv_substract);
        plusButton = findViewById(R.id.tv_plus);
        numInput = findViewById(R.id.edt_num);
        plusButton.setOnClickListener(v -> increase(v));
        minusButton.setOnClickListener(v -> decrease(v));
    }

    /**
     * Steps down only while the value is above 1: "3" becomes "2", but "1", "0" or an unreadable
     * entry (read as 1) stays as typed.
     */
    final void decrease(View animBtn) {
        int n = getNum();
        if (n > 1) {
            numInput.setText(n - 1 + "");
        }
    }

    /**
     * Starts from getNum, so "7" becomes "8", and an empty or non-numeric field becomes "2"
     * because it reads as 1.
     */
    final void increase(View animBtn) {
        numInput.setText(getNum() + 1 + "");
    }

    // Falls back to 1 when the input is not a number.
    public int getNum() {
        String numStr = numInput.getText().toString().trim();
        // An empty field makes parseInt throw, so it also ends up as this starting value.
        int n = 1;
        try {
            n = Integer.parseInt(numStr);
        } catch (Exception e) {
        }
        return n;
    }
}
