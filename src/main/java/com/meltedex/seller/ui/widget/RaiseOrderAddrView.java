/*
 * Read-only address line for the order form. It inflates widget_raise_order_addr_view and shows a
 * province and a city in two text fields, which setAddress overwrites together.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.torverio.app.mvp.BaseView;

public class RaiseOrderAddrView extends LinearLayout {

    private BaseView view;

    private TextView provinceText, cityText;

    public RaiseOrderAddrView(Context context) {
        this(context, null);
    }

    public RaiseOrderAddrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RaiseOrderAddrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }
        inflate(context, R.layout.widget_raise_order_addr_view, this);

        // These lookups depend on the inflate above having added the two text views to this
        // layout.
        provinceText = findViewById(R.id.tv_province);
        cityText = findViewById(R.id.tv_city);
    }

    /**
     * Both fields are replaced on every call, so changing only the city means passing the current
     * province again.
     */
    public void setAddress(String province, String city) {
        provinceText.setText(province);
        cityText.setText(city);
    }
}
