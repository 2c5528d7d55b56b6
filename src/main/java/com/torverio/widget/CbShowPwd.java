package com.torverio.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Check box that shows the password of its EditText in clear text while checked.
 */
public class CbShowPwd extends AppCompatCheckBox {
    private EditText editText;

    public CbShowPwd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnCheckedChangeListener((buttonView, isChecked) -> apply());
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
        apply();
    }

    private void apply() {
        if (editText == null) {
            return;
        }
        editText.setTransformationMethod(isChecked() ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Keeps the cursor at the end after the text is redrawn.
        editText.setSelection(editText.getText().length());
    }
}
