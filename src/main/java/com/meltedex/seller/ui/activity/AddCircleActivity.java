/*
 * Screen for posting a theme with text, optional pictures and one chosen circle. initThings reads
 * a preset circle id from the intent extras, attaches an image-upload presenter and asks the
 * ThemeAddPresenter for categories, which come back through showCircles as single-select tags. On
 * submit, if the picture list holds more than one cell, the picked pictures are uploaded first and
 * arrUploaded stores their saved names before publishing; otherwise the theme is published at
 * once. The presenter reads the fields through getThemeAddRequest, and onThemeAddSuccess closes
 * the screen with RESULT_OK.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.model.Pic;
import com.meltedex.seller.ui.mvp.model.UploadImage;
import com.meltedex.seller.ui.mvp.model.req.ReqThemeAdd;
import com.meltedex.seller.ui.mvp.presenter.ThemeAddPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.ImageUploadPresenter;
import com.meltedex.seller.ui.mvp.view.ArrUploadView;
import com.meltedex.seller.ui.mvp.view.CircleThemeAddView;
import com.meltedex.seller.ui.widget.common.PicsRecyclerView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.utils.RES;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.Toasts;
import com.torverio.widget.flowlayout.FlowLayout;
import com.torverio.widget.flowlayout.TagAdapter;
import com.torverio.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

/**
 * @Package com.meltedex.seller.ui.activity
 * @ClassName: AddCircleActivity
 */

public class AddCircleActivity extends BaseActivity implements CircleThemeAddView, ArrUploadView {

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.edt_content)
    EditText _EdtContent;
    @BindView(R.id.pics_rv)
    PicsRecyclerView _PicsRv;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout _TagFlowLayout;

    private ImageUploadPresenter uploadPresenter;

    /**
     * Stays empty until the "id" extra or a tag selection sets it; getThemeAddRequest sends it as
     * the request id.
     */
    private String circleId = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_addcircle;
    }

    @Override
    public void initListeners() {
        _TitleBar.getTvRight().setOnClickListener(AddCircleClickListener.create(this));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);

        Bundle bundle = this.getIntent().getExtras();
        if(null != bundle){
            // Bundle.getString returns null when "id" is absent, which replaces the empty default;
            // showCircles copes with both through TextUtils.isEmpty.
            circleId = bundle.getString("id");
        }

        // The upload presenter is created once per instance, attached with this activity as its
        // ArrUploadView, and registered through addInteract.
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }
        ((ThemeAddPresenter) presenter).loadCategories();
    }

    /**
     * Takes the first position in the set, which holds at most one with the single-select limit;
     * on an empty set next() throws NoSuchElementException.
     */
    final void onCircleSelected(final ArrayList<Circle> list, Set<Integer> selectPosSet ) {
        circleId = list.get(selectPosSet.iterator().next()).circle_id;
    }

    void submit(View v) {
        // Every picture is uploaded again on each try, so the names of an earlier try are dropped.
        _PicsRv.selectedPaths.clear();
        // With at most one cell there is nothing to upload, so selectedPaths stays empty from the
        // clear above and the theme is published without pictures.
        if (_PicsRv.getPics().size() <= 1) {
            // 直接添加主题
            ((ThemeAddPresenter) presenter).publishTheme();
        }
        else {
            ArrayList<String> images = new ArrayList<>();

            // Only cells of type 1 are uploaded, which is the type onActivityResult gives picked
            // and camera photos; for cells [A type 1, B type 1] the list becomes [A.url, B.url].
            for (int i = 0; i < _PicsRv.getPics().size(); i ++) {
                Pic cell = _PicsRv.getPics().get(i);
                if (cell.type == 1) images.add(cell.url);
            }

            // 上传图片
            uploadPresenter.uploadImages("theme", images);
        }
    }

    @Override
    public void showCircles(final ArrayList<Circle> list) {
        TagAdapter<Circle> adapter = new TagAdapter<Circle>(list) {
            @Override
            public View getView(FlowLayout parent, int position, Circle item) {
                Circle circle = getItem(position);
                // Each tag is a fresh TextView inflated without a parent, so the flow layout is
                // the one that adds it.
                TextView tag = (TextView) AddCircleActivity.this.getLayoutInflater().inflate(R.layout.widget_textview, null, false);
                tag.setText(circle.circle_name);

                // Records the position of the circle whose id matches circleId, so a preset circle
                // can be shown as already chosen.
                if (!TextUtils.isEmpty(circleId) && circle.circle_id.equals(circleId)) {
                    selectedIndex = position;
                }

                return tag;
            }
        };

        _TagFlowLayout.setAdapter(adapter);
        // Only one tag can be selected at a time.
        _TagFlowLayout.setMaxSelectCount(1);
        _TagFlowLayout.setOnSelectListener(AddCircleTagListener.create(this, list));

        // selectedIndex is written only inside getView, so it stays -1 here unless getView ran for
        // the matching circle during the calls above.
        if (selectedIndex != -1) {
            adapter.setSelectedList(new int[]{selectedIndex});
        }
    }

    /**
     * Position of the preselected circle, or -1 for none; with circleId "7" and that id at list
     * position 2 it becomes 2, and it is never reset to -1.
     */
    int selectedIndex = -1;

    @Override
    public void arrUploaded(RES<ArrayList<UploadImage>> res) {
        // Status 1 means the upload succeeded: the count is reset and the saved names are appended
        // in the order the server returns them before publishing; on any other status the server's
        // info text is shown and nothing is published.
        if (res.status == 1) {
            _PicsRv.count = 0;
            for (UploadImage img : res.datas)
                _PicsRv.selectedPaths.add(img.savename);

            ((ThemeAddPresenter) presenter).publishTheme();
        }
        else {
            Toasts.show(getContext(), _Body, res.info);
        }
    }

    @Override
    public ReqThemeAdd getThemeAddRequest() {
        // theme_content is built from selectedPaths, so it holds the saved names from arrUploaded,
        // or nothing when the theme was published without an upload.
        ReqThemeAdd request = new ReqThemeAdd();
        request.id = circleId;
        request.theme_name = _EdtContent.getText().toString().trim();
        request.setTheme_content(_PicsRv.selectedPaths);

        return request;
    }

    @Override
    public void onThemeAddSuccess() {
        setResult(RESULT_OK);
        finishActivity();
    }

    /**
     * The casts of presenter to ThemeAddPresenter elsewhere in this class depend on
     * createPresenter returning this type.
     */
    public ThemeAddPresenter buildPresenter() { return new ThemeAddPresenter(); }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera photo path comes from the static ImageSelectorUtils.tempFile.
        if (requestCode == ImageSelectorUtils.REQUEST_SELECT && resultCode == RESULT_OK && data != null) {
            // 图片选择器
            ArrayList<String> pathList = data.getStringArrayListExtra(ImageSelectorUtils.EXTRA_RESULT);

            // Each returned path raises the count and is appended as a type 1 cell, so submit will
            // upload it.
            for (String url : pathList) {
                Log.d("ImageSelector", url);
                _PicsRv.count ++;
                _PicsRv.addPic(new Pic(url, 1));
            }
        }
        else if (requestCode == ImageSelectorUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // 拍照
            if (ImageSelectorUtils.tempFile == null) {
                show("失败");
            }
            else {
                // The camera photo goes through the same path as a picked picture: the count is
                // raised and a type 1 cell is added.
                _PicsRv.count ++;
                String url = ImageSelectorUtils.tempFile.getAbsolutePath();
                _PicsRv.addPic(new Pic(url, 1));
            }
        }
    }
}
