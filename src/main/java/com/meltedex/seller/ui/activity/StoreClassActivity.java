/*
 * Screen for choosing store classes: it shows the classes that StoreClassPresenter loads as tags,
 * marks the ones passed in through the sc_id extra, and returns the chosen ids and names as its
 * result. initThings wires the title bar, preselects the tags, then asks the presenter to load;
 * the presenter answers through showImages, which fills the tag view. Tapping the title bar's
 * right text ends the screen with RESULT_OK.
 */
package com.meltedex.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.presenter.StoreClassPresenter;
import com.meltedex.seller.ui.mvp.view.ImageListView;
import com.meltedex.seller.ui.widget.common.TagMultiSelectView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.cache.KeyValue;

import java.util.ArrayList;

public class StoreClassActivity extends BaseActivity implements ImageListView {


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store_class;
    }


    @BindView(R.id.tag_flow_layout)
    TagMultiSelectView _TagFlowLayout;

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;

    public StoreClassPresenter newPresenter() {
        return new StoreClassPresenter();
    }


    @Override
    public void initListeners() {

        _TitleBar.getTvRight().setOnClickListener(v -> returnSelection(v));
    }

    // 设置 店铺分类
    void returnSelection(View v) {
        // Both extras come from the tag view's current selection; callers read the ids under
        // sc_id, the same key they pass in, and the names under sc_name.
        Intent intent = new Intent();
        intent.putExtra("sc_id", _TagFlowLayout.getSelectedDatasStr());
        intent.putExtra("sc_name", _TagFlowLayout.getSelectedDatasStrName());
        setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public void showImages(ArrayList<KeyValue> data) {
        _TagFlowLayout.setDatas(data);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            String ids = b.getString("sc_id");
            if (!TextUtils.isEmpty(ids)) {

                // Only one leading comma is dropped, so ",3,7" becomes "3,7" and then splits into
                // "3" and "7".
                if (ids.substring(0, 1).equals(",")) {
                    ids = ids.substring(1, ids.length());
                }
                String[] arr = ids.split(",");
                ArrayList<KeyValue> data = new ArrayList<>();
                for (int i = 0; i < arr.length; i++) {
                    String key = arr[i];
                    // Empty pieces from doubled commas are skipped, so "3,,7" still yields just
                    // the keys "3" and "7".
                    if (!TextUtils.isEmpty(key)) {
                        // The extra carries only ids, so each entry gets an empty name.
                        data.add(new KeyValue(key, ""));
                    }
                }

                // The selection is set before the presenter is asked to load, so it is already in
                // place when showImages supplies the tags.
                _TagFlowLayout.setSelectedDatas(data);
            }
        }

        ((StoreClassPresenter) presenter).loadStoreClasses();


    }

}
