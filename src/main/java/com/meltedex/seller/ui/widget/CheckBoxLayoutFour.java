/*
 * A clickable row that wraps one CheckBox and acts as a CheckableItem. initView inflates the
 * layout, applies the label and initial checked state from XML attributes, and installs a
 * checked-change listener created from this view. A tap anywhere on the row calls toggle, which
 * goes through setChecked. onInnerCheckedChanged forwards check changes to the CheckedListener set
 * by setOnCheckedListener, if there is one.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.meltedex.seller.R;
import com.torverio.app.callback.CheckableItem;
import com.torverio.widget.CheckedListener;

public class CheckBoxLayoutFour extends LinearLayout implements View.OnClickListener, CheckableItem {
    private CheckBox checkBox;
    private CheckedListener checkedListener;

    public CheckBoxLayoutFour(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CheckBoxLayoutFour(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CheckBoxLayoutFour(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index: 0 is the label text and 1 the initial checked state, which
        // defaults to false.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CheckBoxLayout);
        String tvText = typedArray.getString(0);
        boolean boolChcked = typedArray.getBoolean(1, false);
        typedArray.getResourceId(4, -1);
        typedArray.getResourceId(3, -1);


        inflate(context, R.layout.widget_checkbox_mine_four, this);
        //初始化控件
        checkBox = (CheckBox) findViewById(R.id.tv_text);
        // The whole row is the click target, so tapping outside the box also toggles it.
        setOnClickListener(this);

        if (!TextUtils.isEmpty(tvText)) {
            setTvText(tvText);
        }

        // The listener is attached before the initial checked state is applied, so a checked value
        // from XML also fires it.
        checkBox.setOnCheckedChangeListener(CheckBoxLayoutFourListener.create(this));
        if (boolChcked) {
            checkBox.setChecked(boolChcked);
        }
        typedArray.recycle();
    }

    final void onInnerCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkedListener != null) {
            checkedListener.onChecked(this, isChecked);
        }
    }


    public String getTvText() {
        return checkBox.getText().toString().trim();
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void onClick(View view) {
        toggle();
    }


    @Override
    public void setChecked(boolean checked) {
        // The guard skips redundant sets, so the change listener fires only when the state really
        // changes.
        if (isChecked() != checked) {
            checkBox.setChecked(checked);
        }
    }

    public void setOnCheckedListener(CheckedListener l) {
        checkedListener = l;
    }

    public void setTvText(String tvText) {
        checkBox.setText(tvText);
    }


    @Override
    public void toggle() {
        if (this.isChecked()) {
            this.setChecked(false);
        } else {
            this.setChecked(true);
        }
    }
}
