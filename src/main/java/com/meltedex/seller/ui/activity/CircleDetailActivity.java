/*
 * Shows one circle post with its replies and lets the user add a reply. The list base class
 * supplies recyclerView and adapter, and onBeforeInit puts a HeaderCircleDetail above the list.
 * initThings reads the post ID from the intent extras and asks the ReplyPresenter for the post and
 * the reply list, and the presenter's results come back through showChildEntity and
 * showPostedReply. A DeleteItemPresenter is attached as a second presenter and handed to the
 * header, and showIndex closes the screen and posts its index on RxBus.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.CommentAdapterAdapter;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.model.Reply;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.ReplyPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.DeleteItemPresenter;
import com.meltedex.seller.ui.mvp.view.CircleChildView;
import com.meltedex.seller.ui.mvp.view.IndexView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.meltedex.seller.ui.widget.header.HeaderCircleDetail;
import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.RxBus;
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.StrUtils;

/**
 * 圈子详情
 */
public class CircleDetailActivity extends BaseListActivity implements CircleChildView, IndexView {
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.edt_comment)
    EditText _EdtComment;
    @BindView(R.id.btn_submmit)
    Button _BtnSubmmit;
    private String inputText = new String();
    /**
     * ID of the post, read from the "id" extra. It is returned by getRequestId and passed to
     * loadTheme and submitReply.
     */
    private String circleId;
    private HeaderCircleDetail headerView;
    /**
     * Created and registered with addInteract only once, because initThings checks for null first.
     */
    private DeleteItemPresenter interact;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_circle_detail;
    }

    /**
     * Handles clicks on the header's comment icon. It focuses the input before showing the
     * keyboard so that the keyboard types into it.
     */
    void showInput(View v) {
        _EdtComment.requestFocus();
        SoftInputUtils.showSoftInput(_EdtComment);
    }

    /**
     * Hides the keyboard, reads the input through StrUtils.getEdtContent with the
     * please_write_comment_content prompt, and sends the text with the post ID. The input is
     * cleared only later, in showPostedReply.
     */
    void submitComment(View v) {
        SoftInputUtils.hideSoftMethod(_EdtComment);
        String content = StrUtils.getEdtContent(_EdtComment, R.string.please_write_comment_content);
        ((ReplyPresenter) presenter).submitReply(content, circleId);
    }

    @Override
    public void showIndex(int index) {
        // Closes this screen and then posts the index. CircleUserInfoActivity listens for -1 and
        // removes the row it last opened.
        finishActivity();
        RxBus.getDefault().post(Integer.valueOf(index));
    }


    @Override
    public void showChildEntity(Circle.ChildEntity data) {
        headerView.setData(data);
    }

    /**
     * Runs after a reply has been posted. Instead of reloading the list, it raises the header's
     * comment count by one and builds a local Reply from the stored user info, which it places at
     * the top of the list.
     */
    @Override
    public void showPostedReply(String content) {
        _EdtComment.setText("");
        headerView.setCommentInc(1);

        Reply reply = new Reply();
        UserInfo localInfo = UserInfo.getLocalInfo();
        reply.member_avatar = localInfo.getMember_avatar_url();
        reply.member_name = localInfo.getMember_name();
        reply.reply_content = content;
        reply.member_id = localInfo.member_id;
        // Since nothing is reloaded, the time shows a fixed label instead of a server timestamp.
        reply.reply_addtime = "刚刚";
        adapter.insertToFirst(reply);
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Inflated with attachToRoot set to false, so the header container only supplies layout
        // parameters and addHeaderView attaches the view. initListeners, initThings and the
        // presenter callbacks all use headerView, so it must exist before any of them run.
        headerView = (HeaderCircleDetail) getLayoutInflater().inflate(R.layout.header_circledetail_wrapper, recyclerView.getHeaderContainer(), false);
        recyclerView.addHeaderView(headerView);
    }

    protected BaseItemAdapter newAdapter() {
        return new CommentAdapterAdapter(getContext());
    }

    public ReplyPresenter newPresenter() {
        return new ReplyPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getRequestId() {
        return circleId;
    }

    @Override
    protected DataAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public void onRefresh() {
        // After the base refresh, loadTheme fetches the post again so the header is updated along
        // with the list.
        super.onRefresh();
        ((ReplyPresenter) presenter).loadTheme(circleId);
    }

    @Override
    public void initListeners() {
        // Method references send clicks to submitComment and showInput. The header is also given
        // the presenter here, so presenter must already exist.
        _BtnSubmmit.setOnClickListener(this::submitComment);
        headerView.getImgComment().setOnClickListener(this::showInput);
        headerView.setPresenter((ReplyPresenter) presenter);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, circleId stays null and loadTheme is skipped, but getData still runs.
        if (extras != null) {
            circleId = extras.getString("id");
            ((ReplyPresenter) presenter).loadTheme(circleId);
        }
        ((ReplyPresenter) presenter).getData();
        // The guard keeps a repeated initThings from attaching and registering a second
        // DeleteItemPresenter.
        if (interact == null) {
            interact = new DeleteItemPresenter();
            interact.attachView(this);
            addInteract(interact);
        }
        // The header performs its deletes through this presenter.
        headerView.setDeletePresenter(interact);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
    }

}
