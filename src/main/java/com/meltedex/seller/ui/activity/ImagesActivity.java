/*
 * Full-screen pager that shows the images of albums loaded one after another through
 * ReadingPresenter. Each result in showResult turns the album's image URLs into pager items,
 * appends them to the adapter and moves itemId to the next album's id. Loading continues on its
 * own while fewer than three items exist, and again when the user drags near the end of the list.
 * On the last page the user is asked whether to restart from the first album, which rebuilds the
 * adapter. The save action asks for storage permissions and then downloads the current page's URL
 * through ImageDownloadCallback.
 */
package com.meltedex.seller.ui.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.AlbumImg;
import com.meltedex.seller.ui.mvp.presenter.ReadingPresenter;
import com.meltedex.seller.ui.mvp.view.SearchView;
import com.torverio.app.callback.HttpResult;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.ui.cache.TypedKeyValue;
import com.torverio.ui.photo.PhotoFragment;
import com.torverio.utils.UiUtils;
import com.torverio.utils.permission.PermissionUtils;
import com.torverio.widget.DialogHelper;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class ImagesActivity extends BaseActivity implements SearchView {
    @BindView(R.id.pager)
    ViewPager _Pager;
    @BindView(R.id.indicator)
    TextView _Indicator;
    @BindView(R.id.name)
    TextView _Name;
    @BindView(R.id.indicator_two)
    TextView _IndicatorTwo;
    /**
     * Id of the album to load next: set from the "id" extra, moved to album.next after each
     * result, and set to firstId on restart. When empty, no more loads are started.
     */
    String itemId;
    String firstId;
    ImagesPagerAdapter pagerAdapter;
    AlbumImg album;
    /**
     * Album counter shown in the top indicator. It starts from the "pos" extra, is raised before
     * each follow-up load, and is stored in every item built from that load.
     */
    int position;
    int total;
    /**
     * Set in onPageSelected and used once on the next drag, so only one load starts per approach
     * to the end.
     */
    boolean needLoadMore = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_images;
    }

    public ReadingPresenter newPresenter() {
        return new ReadingPresenter();
    }

    /**
     * Returns itemId, which showResult and restartFromFirst keep pointing at the album to fetch
     * next.
     */
    @Override
    public String getSearchText() {
        return itemId;
    }



    @Override
    public void initListeners() {

    }

    @Override
    public void showResult(HttpResult result) {
        if (result.isOk(getContext())) {
            album = (AlbumImg) result.getData();
            itemId = album.next;
            firstId = album.first;
            // One item per image URL; key is the URL, value the goods name, type the album counter
            // and label the image's place in its album.
            ArrayList<TypedKeyValue> keyValues = new ArrayList<>();
            for (int i = 0; i < album.goods_images_url.size(); i++) {
                String url = album.goods_images_url.get(i);
                // For an album with 3 images this gives "(1/3)", "(2/3)" and "(3/3)".
                String label = "(" + (i + 1) + "/" + album.goods_images_url.size() + ")";
                keyValues.add(new TypedKeyValue(url, album.goods_name, position, label));
            }

            // pagerAdapter is null only after restartFromFirst, so a new adapter replaces the
            // removed one; otherwise the items are appended.
            if (pagerAdapter == null) {
                pagerAdapter = new ImagesPagerAdapter(getSupportFragmentManager(), keyValues);
                _Pager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter.addItems(keyValues);
            }

            //是否需要自动加载下一页
            boolean needLoad = pagerAdapter.getItems().size() < 3;
            if (needLoad) {
            }
            // The name is empty only on the first result or after a restart, so the header shows
            // the first album's name and "(1/n)".
            if (TextUtils.isEmpty(_Name.getText().toString())) {
                _Name.setText(album.goods_name);
                _IndicatorTwo.setText("(1/" + album.goods_images_url.size() + ")");
            }
            // Keeps fetching until at least three items exist or no next id remains; for example,
            // a first album with one image triggers the next load right away.
            if (needLoad && !TextUtils.isEmpty(itemId)) {
                position++;
                ((ReadingPresenter) presenter).loadContent();
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Saves into the external cache directory under a millisecond-timestamp .png name;
     * ImageDownloadCallback later copies the file to the picture location.
     */
    public static void downloadImage(Context context, String srcUrl) {
        String basePath = context.getExternalCacheDir().getAbsolutePath();
        String fileName = System.currentTimeMillis() + ".png";
        OkHttpUtils
                .get()
                .url(srcUrl)
                .build()
                .execute(new ImageDownloadCallback(basePath, fileName, context));
    }

    public void downloadImg(View view) {
        checkStoragePermission(view);
    }

    private void checkStoragePermission(View view) {
        // saveCurrentImage is handed to PermissionUtils as the action, together with both storage
        // permissions.
        PermissionUtils.checkPer(this, this::saveCurrentImage, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    final void saveCurrentImage() {
        // ImageDownloadCallback dismisses this dialog on both success and failure.
        DialogHelper.showProgressDialog(getContext(), "正在保存...");
        // The current pager index selects the item, and its key is the image URL.
        TypedKeyValue keyValue = pagerAdapter.getItems().get(_Pager.getCurrentItem());
        String url = keyValue.key;
        downloadImage(getApplicationContext(), url);
    }

    /**
     * Runs only when the first album's id is known. The current adapter is emptied and then
     * dropped, so the next showResult builds a new one. The name is cleared so that the header is
     * filled again.
     */
    final void restartFromFirst(View v, BaseDialog dialog) {
        if (!TextUtils.isEmpty(firstId)) {
            position = 1;
            String s = getString(R.string.viewpager_indicator, position, total);
            _Indicator.setText(s);
            // reset must run while pagerAdapter still refers to the adapter that holds the
            // fragments.
            pagerAdapter.reset();
            _Name.setText("");
            pagerAdapter = null;
            album = null;
            itemId = firstId;
            ((ReadingPresenter) presenter).loadContent();
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            itemId = extras.getString("id");
            position = extras.getInt("pos");
            total = extras.getInt("total");
        }

        String s = getString(R.string.viewpager_indicator, position, total);
        _Indicator.setText(s);

        UiUtils.setStatusBarPadding(_Indicator, -1);
        // An empty adapter is set before the first load, so the first result is appended through
        // addItems.
        pagerAdapter = new ImagesPagerAdapter(getSupportFragmentManager(), new ArrayList<TypedKeyValue>());
        _Pager.setAdapter(pagerAdapter);
        _Pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // True when the selected page is one of the last two: with 5 items, index 3 or 4
                // sets it, if a next album id exists.
                needLoadMore = (position >= pagerAdapter.getItems().size() - 2)
                        && !TextUtils.isEmpty(itemId);
                TypedKeyValue tkv = pagerAdapter.getItems().get(position);
                // tkv.type is the album counter saved when the item was built, so the indicator
                // follows the album of the page shown.
                String s = getString(R.string.viewpager_indicator, tkv.type, total);
                _Indicator.setText(s);
                _IndicatorTwo.setText(tkv.label);
                _Name.setText(tkv.value);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {//拖动页面时
                    // The load starts when a drag begins, not on selection, and the flag is
                    // cleared so later drags do not repeat it.
                    if (needLoadMore) {
                        position++;
                        ((ReadingPresenter) presenter).loadContent();
                        needLoadMore = false;
                    }

                    // Dragging on the last page offers a restart, with restartFromFirst as the
                    // confirm action.
                    if (_Pager.getCurrentItem() == pagerAdapter.getItems().size() - 1
                            && !TextUtils.isEmpty(firstId)) {
                        new ConfirmDialog(
                                getContext(),
                                "要从第一张开始浏览吗?",
                                ImagesActivity.this::restartFromFirst,
                                true);
                    }
                }
            }
        });
        ((ReadingPresenter) presenter).loadContent();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, _Pager);
    }

    /**
     * Pager adapter over a list that is shared by reference: the constructor keeps the caller's
     * list and getItems returns it, so the activity reads the same items the pager shows.
     */
    class ImagesPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<TypedKeyValue> items = new ArrayList<>();
        /**
         * Every fragment made by getItem is recorded so reset can remove them all.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public ImagesPagerAdapter(FragmentManager fm, ArrayList<TypedKeyValue> keyValues) {
            super(fm);
            this.items = keyValues;
        }

        /**
         * Removes every created fragment in one transaction and runs it at once. Without this,
         * FragmentPagerAdapter would reuse fragments already attached at the same positions and
         * show the old images.
         */
        public void reset() {
            items.clear();
            FragmentManager fragmentManager = ImagesActivity.this.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : fragments) {
                ft.remove(f);
            }
            ft.commit();
            fragmentManager.executePendingTransactions();
            notifyDataSetChanged();
        }

        public void addItems(ArrayList<TypedKeyValue> keyValues) {
            this.items.addAll(keyValues);
            notifyDataSetChanged();
        }

        public ArrayList<TypedKeyValue> getItems() {
            return items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for the position; each
         * one is built from the URL and goods name.
         */
        @Override
        public Fragment getItem(int position) {
            KeyValue keyValue = items.get(position);
            Fragment f = PhotoFragment.newInstance(keyValue.key, keyValue.value);
            fragments.add(f);
            return f;
        }
    }
}
