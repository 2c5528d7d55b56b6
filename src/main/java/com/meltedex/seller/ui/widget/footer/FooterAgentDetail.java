/*
 * Footer view that inflates a product grid and fills it from a list of strings. setProductData
 * sizes the grid, attaches a new ProductGridAdapter and installs an item-click listener that is
 * built with the same list and flag. handleItemClick opens the image browser at the clicked
 * position only when the flag is false.
 */
package com.meltedex.seller.ui.widget.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.meltedex.seller.R;
import com.meltedex.seller.older.home.productgrid.ProductGridAdapter;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;

import java.util.ArrayList;

/**
 * agent 详情页脚部
 */
public class FooterAgentDetail extends LinearLayout {
    private GridView productGrid;
    private ProductGridAdapter productAdapter;
    private BaseView callbackView;

    public FooterAgentDetail(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public FooterAgentDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);

    }

    public FooterAgentDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.footer_home_product, this);

        productGrid = (GridView) findViewById(R.id.home_productdetail_gridview);
        productGrid.setFocusable(false);

    }

    /**
     * The list must be non-null, since its size is read first to set the grid height; each call
     * replaces both the adapter and the click listener.
     */
    public void setProductData(ArrayList<String> list, boolean showImages) {
        UiUtils.setRVHeith(getContext(), list.size(), 3, 95, productGrid);
        productAdapter = new ProductGridAdapter(getContext(), list, showImages);
        productGrid.setAdapter(productAdapter);
        productGrid.setOnItemClickListener(FooterAgentDetailItemClickListener.create(this, showImages, list));

    }

    /**
     * Only showImages and position matter here: with showImages true a click does nothing, and
     * with false the browser opens at that index, so position 2 shows the third entry.
     */
    final void handleItemClick(boolean showImages, ArrayList list, AdapterView<?> parent, View view, int position, long id) {
        if (!showImages) {
            UiSwitch.imageBrowser(getContext(), list, position);
        }

    }

    public void setView(BaseView callbackView) {
        this.callbackView = callbackView;
    }


}
