/*
 * Shows a swipeable pager of images whose URLs, starting page and download flag come from the
 * launching intent, and keeps a "current of total" indicator in step with the selected page. When
 * the save button is shown, a click goes through SaveClickListener to a storage permission check.
 * On grant, SaveGrantListener calls saveCurrentImage, which shows a progress dialog and downloads
 * the current page's URL with OkHttpUtils into the external cache directory. A downloaded file is
 * copied to a picture file on a new thread by SaveImageTask; either outcome dismisses the dialog
 * and shows a toast. The presenter and body hooks return null, and several base-class callbacks
 * are left empty.
 */
package com.torverio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.torverio.R;
import com.torverio.refresh.BaseActivity;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.photo.PhotoFragment;
import com.torverio.utils.FileUtils;
import com.torverio.utils.Toasts;
import com.torverio.utils.permission.PermissionUtils;
import com.torverio.widget.DialogHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class ImagePagerActivity extends BaseActivity {

    /**
     * Filled from the "image_urls" extra in initThings before the adapter is attached; the
     * adapter's page count and saveCurrentImage both index it by page position, so the extra must
     * be present.
     */
    ArrayList<String> imageUrls;

    private ViewPager viewPager;

    private TextView indicator;
    private ImageView downloadButton;
    private int imageIndex;
    /**
     * Starts true and is overwritten from "is_need_download", whose default is also true, so the
     * save button shows unless the caller passes false.
     */
    private boolean needDownload = true;
    ImagePagerAdapter adapter;


    protected FrameLayout createBodyView() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.image_detail_pager;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, viewPager);
    }

    @Override
    protected void initButterKnife() {

    }

    @Override
    public void onErrorFail(int position, View.OnClickListener onClickListener) {

    }

    @Override
    public void onErrorFail(int position, String tocken, View.OnClickListener onClickListener) {

    }

    @Override
    protected void destroyButterKnife() {

    }

    @Override
    protected ViewGroup getBody() {
        // No body view is supplied: createBodyView returns null.
        return createBodyView();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void goToLoginActivity() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        viewPager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);
        downloadButton = findViewById(R.id.img_down);
        //从intent中取出数据
        imageIndex = getIntent().getIntExtra("image_index", 0);
        needDownload = getIntent().getBooleanExtra("is_need_download", true);
        imageUrls = getIntent().getStringArrayListExtra("image_urls");

        //设置adapter
        adapter = new ImagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        //设置当前的位置
        String text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        // The indicator starts at page 1. For image_index 2 with 5 URLs it first gets (1, 5); the
        // later setCurrentItem(2) changes the page, which fires onPageSelected(2) and sets (3, 5).
        // With index 0 the page does not change, and (1, 5) is already right.
        indicator.setText(text);

        // A hidden button gets no listener, so saving is only reachable when the flag is true.
        if (!needDownload) downloadButton.setVisibility(View.GONE);
        else downloadButton.setOnClickListener(SaveClickListener.create(this));

        /**
         * {@link android.support.v4.view.ViewPager.OnPageChangeListener}
         * <p/>
         * 设置监听--监听当前的滑动位置
         */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            /**
             * 滑动监听
             * arg0：当前滑动到的位置
             * arg1：当前滑动页面偏移，值为0~1.
             * arg2: 当前页面偏移的像素值
             */
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            /**
             * 某个页面被选中时，会调用这个方法
             * @param arg0
             */
            @Override
            public void onPageSelected(int arg0) {

                // arg0 is zero-based, hence +1 for display.
                String text = getString(R.string.viewpager_indicator, arg0 + 1, viewPager.getAdapter().getCount());
                indicator.setText(text);
            }

            /**
             * 滑动状态改变时，会调用这个方法
             */
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        //设置当前的页面
        viewPager.setCurrentItem(imageIndex);

    }

    @Override
    public boolean getisUseAutoLayout() {
        return false;
    }


    @Override
    public void initListeners() {

    }

    /**
     * Static and given a context, so it holds no reference to the pager. The file name is the
     * current time in milliseconds plus ".png", so repeated saves do not overwrite each other in
     * the cache.
     */
    public static void downloadImage(final Context context, String url) {

        OkHttpUtils.get().url(url).build().
                execute(new FileCallBack
                        (context.getExternalCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".png") {

                    // Copying starts on its own thread, and the dialog and toast follow at once
                    // rather than after the copy ends.
                    public void onDownloaded(File file, int id) {

                        new Thread(SaveImageTask.create(file, context)).start();

                        DialogHelper.dismissProgressDialog();

                        android.widget.Toast.makeText(context.getApplicationContext(), "图片已保存到相册", android.widget.Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Closes the dialog opened in saveCurrentImage so it does not stay on
                        // screen after a failed download.
                        DialogHelper.dismissProgressDialog();

                        Toasts.show(context.getApplicationContext(), null, "下载失败");

                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Each successful download goes through onDownloaded.
                        onDownloaded(response, id);
                    }
                });


    }

    /**
     * Copies f into the file from FileUtils.getPicFile and then broadcasts
     * ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI so the media scanner picks it up. Exceptions
     * are printed, not rethrown, and a failed copy skips the broadcast.
     */
    static void saveToGallery(File f, Context context) {

        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {

            inputStream = new FileInputStream(f.getAbsolutePath());

            byte[] output = new byte[1024];
            File pic = FileUtils.getPicFile(context);
            outputStream = new FileOutputStream(pic);
            int length;
            while ((length = inputStream.read(output)) != -1) outputStream.write(output, 0, length);
            inputStream.close();
            outputStream.close();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pic.getAbsolutePath())));

        } catch (FileNotFoundException e) {

            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes again on every path, including exceptions; per the Closeable contract,
            // closing an already closed stream has no effect.
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }


    }

    /**
     * A null stream means it was never opened, so there is nothing to close; close failures are
     * only printed.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests read and write external storage; saving begins only from
     * SaveGrantListener.onGranted.
     */
    final void checkPermissionThenSave(View save) {

        PermissionUtils.checkPer(this, SaveGrantListener.create(this), "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");

    }

    final void saveCurrentImage() {

        // The dialog opened here is dismissed by the download callbacks in downloadImage.
        DialogHelper.showProgressDialog(getContext(), "正在保存...");

        // The pager position maps straight to the URL list because the adapter builds its pages
        // from the same list in the same order.
        String url = imageUrls.get(viewPager.getCurrentItem());

        downloadImage(getApplicationContext(), url);
    }

    /**
     * FragmentStatePagerAdapter keeps only nearby pages as live fragments and rebuilds others from
     * getItem, so each visit may create a fresh PhotoFragment.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {


        public ImagePagerAdapter(FragmentManager fm) {

            super(fm);

        }


        @Override
        public int getCount() {

            return imageUrls.size();
        }

        /**
         * 由adapter做对Fragment的管理
         */
        @Override
        public Fragment getItem(int position) {

            // The name argument is always empty here.
            return PhotoFragment.newInstance(imageUrls.get(position), "");


        }
    }


}
