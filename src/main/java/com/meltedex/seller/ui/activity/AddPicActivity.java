/*
 * Screen for editing a store's agent images. initThings takes a StoreInfo from the "params" extra,
 * shows its agent_image_url entries and seeds the list's savedNames with agent_image. On confirm
 * with changes, local paths not yet uploaded are sent to the upload presenter, and arrUploaded
 * records their saved names and URLs before submitting; if nothing new needs uploading, the URL
 * list is rebuilt from the cells and submitted directly. uploadAgentImages sends the saved names
 * as agent_image[] fields through SaveInfoPresenter, and onScrollEnd returns the updated StoreInfo
 * with RESULT_OK. The static modified flag is set by additions and delete messages and decides
 * whether leaving asks for confirmation.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.StoreInfo;
import com.meltedex.seller.ui.mvp.model.UploadImage;
import com.meltedex.seller.ui.mvp.presenter.ProgressPresenter;
import com.meltedex.seller.ui.mvp.presenter.SaveInfoPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.ImageUploadPresenter;
import com.meltedex.seller.ui.mvp.view.ArrUploadView;
import com.meltedex.seller.ui.mvp.view.ProgressView;
import com.meltedex.seller.ui.mvp.view.ScrollEndView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.utils.RES;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.ui.cache.Option;
import com.torverio.utils.BUN;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.SoftInputUtils;
import com.torverio.widget.PicsRecyclerView;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Package com.meltedex.seller.ui.activity
 * @ClassName: AddPicActivity
 */

public class AddPicActivity extends BaseActivity implements ProgressView, ArrUploadView, ScrollEndView {

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.pics_rv)
    PicsRecyclerView _PicsRv;

    private ImageUploadPresenter uploadPresenter;
    private SaveInfoPresenter agentPresenter;

    /**
     * The flag is static, so it is shared by all instances and outlives one screen; each exit path
     * in this class sets it back to false.
     */
    public static boolean modified = false;

    private StoreInfo storeInfo;

    // Local file paths already uploaded, mapped to their saved paths.
    private final HashMap<String, String> uploadedPaths = new HashMap<>();
    /**
     * The paths last sent for upload, in order; arrUploaded pairs each result with the path at the
     * same index.
     */
    private ArrayList<String> pendingPaths;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_pic;
    }

    @Override
    public void initListeners() {
        addRxBus(RxBus.getDefault().toObserverable(Msg.class).subscribe(AddPicMsgCallback.create(this)));
        _TitleBar.getTvRight().setOnClickListener(AddPicClickListener.create(this));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);

        Bundle bundle = this.getIntent().getExtras();
        if(null != bundle){
            storeInfo = bundle.getParcelable("params");
            // The extras must carry a StoreInfo under "params", because storeInfo is dereferenced
            // at once.
            _PicsRv.savedNames = storeInfo.agent_image;

            ArrayList<Option> arrayList = new ArrayList<>();
            for (String str: storeInfo.agent_image_url){
                Option option = new Option(str,1);
                arrayList.add(option);
            }

            _PicsRv.setPics(arrayList);
        }

        if(uploadPresenter == null){
            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }

        if(agentPresenter == null){
            agentPresenter = new SaveInfoPresenter();
            agentPresenter.attachView(this);
            addInteract(agentPresenter);
        }
    }


    void onConfirmClick(View view) {
        // Without changes the screen simply closes and nothing is saved.
        if (modified) {
            // 先上传图片，然后保存到服务器
            ArrayList<String> arr = new ArrayList<>();
            for (Option cell : _PicsRv.getPics()) {
                // Selects cells that hold a local path not yet uploaded; for cells [remote URL,
                // /sdcard/b.jpg, /sdcard/c.jpg] with c already in uploadedPaths, arr becomes
                // [/sdcard/b.jpg].
                if (!TextUtils.isEmpty(cell.title) && !cell.title.startsWith("http") && !uploadedPaths.containsKey(cell.title)) arr.add(cell.title);
            }

            if (arr.size() > 0) {
                pendingPaths = arr;
                uploadPresenter.uploadImages("agent", arr);
            }
            else {
                // The URL list is rebuilt in cell order: remote URLs are kept, local paths are
                // replaced by their uploaded savepath, and any other cell is dropped.
                storeInfo.agent_image_url.clear();
                for (Option cell : _PicsRv.getPics()) {
                    if(!TextUtils.isEmpty(cell.title) && cell.title.startsWith("http"))
                        storeInfo.agent_image_url.add(cell.title);
                    else if (uploadedPaths.containsKey(cell.title))
                        storeInfo.agent_image_url.add(uploadedPaths.get(cell.title));
                }
                uploadAgentImages();
            }
        }
        else {
            modified = false;
            finish();
        }
    }

    void onImageDeleteMsg(Msg msg) {
        // The message content is the index of the deleted cell; removing the same index keeps
        // agent_image_url in line with the cells.
        if (msg.msgId == PicsRecyclerView.MSG_DELETED) {
            modified = true;
            int index = (int)msg.content;
            // The size check means index < size. index is an int, so remove(int) removes the entry
            // by position rather than as an Integer object.
            if(null != storeInfo.agent_image_url && storeInfo.agent_image_url.size() >= index + 1 )
                storeInfo.agent_image_url.remove(index);
        }
    }

    @Override
    public void onScrollEnd() {
        setResult(RESULT_OK, new Intent().putExtras(new BUN().putP("params", storeInfo).ok()));
        modified = false;
        finish();
    }

    @Override
    public void arrUploaded(RES<ArrayList<UploadImage>> response) {
        if (response.isOk(getContext())) {
            int i = 0;
            for (UploadImage uploadImage : response.datas) {
                // Each result extends both savedNames, which uploadAgentImages sends, and
                // agent_image_url, which onScrollEnd returns.
                _PicsRv.savedNames.add(uploadImage.savename);
                storeInfo.agent_image_url.add(uploadImage.savepath);
                // i advances only when a pair is stored, and the results are taken to be in the
                // same order as pendingPaths: for pending [b, c] and results [x, y], b maps to
                // x.savepath and c to y.savepath.
                if (pendingPaths != null && i < pendingPaths.size()) uploadedPaths.put(pendingPaths.get(i++), uploadImage.savepath);
            }
            uploadAgentImages();
        }
    }

    private void uploadAgentImages() {
        // 保存
        ArrayList<KeyValue> attrs = new ArrayList<>();

        // agent_image is replaced with a fresh list copied from savedNames, so the StoreInfo
        // returned by onScrollEnd matches what was submitted.
        storeInfo.agent_image = new ArrayList<>();
        for (String attr : _PicsRv.savedNames) {
            attrs.add(new KeyValue("agent_image[]", attr));
            storeInfo.agent_image.add(attr);
        }
        // pad the request to nine image slots
        for (int i = _PicsRv.savedNames.size(); i < 9; i++) {
            // With 4 saved names, 5 empty fields are added for 9 in total; with 9 or more, none
            // are added.
            attrs.add(new KeyValue("agent_image[]", ""));
        }

        agentPresenter.submitAttributes(attrs);
    }


    @Override
    public void finishActivity() {
        // The soft keyboard is hidden before either the dialog or the finish, so it does not stay
        // over the next screen.
        SoftInputUtils.hideSoftMethod(_PicsRv);
        if (modified) {
            // With unsaved changes a confirm dialog is shown instead of closing, and the choice is
            // passed to the listeners.
            new ConfirmDialog(getContext(), "温馨提示","还有内容没有保存,确定要退出吗?", "继续", "放弃", AddPicItemClickListener.getInstance(), AddPicWidgetListener.create(this), true);
        }
        else {
            modified = false;
            finish();
        }
    }

    @Override
    public void onBackPressed() { finishActivity(); }



    final void onDiscardClick(View view, BaseDialog dlg) {
        modified = false;
        // Calls the base finishActivity directly instead of this override, with the flag already
        // cleared.
        super.finishActivity();
    }

    /**
     * Does nothing, so the screen stays open with its edits.
     */
    static void onKeepEditingClick(View view, BaseDialog dlg) { }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ImageSelectorUtils.REQUEST_SELECT && resultCode == RESULT_OK && data != null) {
            // 图片选择器
            ArrayList<String> pathList = data.getStringArrayListExtra(ImageSelectorUtils.EXTRA_RESULT);

            for (String url : pathList) {
                // Each picked path is added as a type 1 cell and marks the screen modified; an
                // empty list leaves the flag as it was.
                _PicsRv.addPic(new Option(url, 1));
                modified = true;
            }
        }
        else if (requestCode == ImageSelectorUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // 拍照
            if (ImageSelectorUtils.tempFile == null) {
                show("失败");
            }
            else {
                String url = ImageSelectorUtils.tempFile.getAbsolutePath();
                // The camera photo is added like a picked path; ImageSelectorUtils.tempFile is
                // static, so its value comes from the last capture.
                _PicsRv.addPic(new Option(url, 1));
                modified = true;
            }
        }
    }

    /**
     * ProgressPresenter serves as the main presenter, built through createPresenter.
     */
    public ProgressPresenter buildPresenter() {
        return new ProgressPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

}
