/*
 * Message detail screen: reads msg_id from the launching intent, asks SettingsPresenter to load
 * it, and shows the result through showMsg. For messages of type 3, a check link opens the
 * sender's store or agent detail, chosen by member_type. The title bar's right text opens a delete
 * confirmation whose confirm calls submitAction with the same msgId, and onMsgRead sets RESULT_OK
 * and closes the screen.
 */
package com.meltedex.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.Msg;
import com.meltedex.seller.ui.mvp.presenter.SettingsPresenter;
import com.meltedex.seller.ui.mvp.view.MsgView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

/**
 * 消息详情
 */

public class MsgConentActivity extends BaseActivity implements MsgView {
    /**
     * Set only in initThings from the intent extras and reused by confirmDelete; it stays null if
     * the screen opens without extras.
     */
    private String msgId;

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.tv_msg_title)
    TextView _TvMsgTitle;

    @BindView(R.id.tv_desc)
    TextView _TvDesc;
    @BindView(R.id.tv_content)
    TextView _TvContent;
    @BindView(R.id.tv_check)
    TextView _TvCheck;


    @Override
    public BasePresenter createPresenter() {
        return createMsgContentPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_msg_conent;
    }

    public SettingsPresenter createMsgContentPresenter() {
        return new SettingsPresenter();
    }

    @Override
    public void showMsg(Msg msg) {
        _TvMsgTitle.setText(msg.msg_title);
        // The sender line joins the sender name and the message time with two spaces.
        _TvDesc.setText(" 来自:" + msg.from_member_name + "  " + msg.msg_time);
        _TvContent.setText(msg.msg_content);

        // Only type "3" makes the check link visible and clickable; other types leave it as the
        // layout set it.
        if (msg.msg_type.equals("3")) {
            _TvCheck.setVisibility(View.VISIBLE);
            // The lambda captures this msg, so a later showMsg of type 3 replaces the listener
            // with one for the newer message.
            _TvCheck.setOnClickListener(v -> openSenderDetail(msg, v));
        }
    }

    @Override
    public void onMsgRead() {
        // RESULT_OK is the result code that MsgActivity's onActivityResult checks before removing
        // a row.
        setResult(Activity.RESULT_OK);
        finishActivity();
    }



    @Override
    public void initListeners() {
        _TitleBar.getTvRight().setOnClickListener(v -> showDeleteDialog(v));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        _TitleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            msgId = bundle.getString("msg_id");
            // Loading is skipped when msg_id is absent or empty, so the text views keep their
            // layout content.
            if (!TextUtils.isEmpty(msgId)) {
                ((SettingsPresenter) presenter).loadData(msgId);
            }
        }
    }

    final void openSenderDetail(Msg msg, View view) {
        // member_type "1" opens StoreDetailActivity with company_id as id; any other value passes
        // company_id as agent_id to AgentDetailActivity.
        if (msg.member_type.equals("1")) {
            // 门店详情
            startActivity(new Intent(getContext(), StoreDetailActivity.class).putExtra("id", msg.company_id));
        } else {
            // 经纪人详情
            UiSwitch.bundle(getContext(), AgentDetailActivity.class, new BUN().putString("agent_id", msg.company_id).ok());
        }
    }

    final void showDeleteDialog(View view) {
        // confirmDelete is passed as the confirm callback; the dialog object is not kept.
        new ConfirmDialog(getContext(),
                "确定要删除这条消息吗?",
                 this::confirmDelete, true);
    }

    /**
     * The view and dialog arguments are unused; deletion goes through submitAction with the msgId
     * read in initThings.
     */
    final void confirmDelete(View view, BaseDialog dialog) {
        ((SettingsPresenter) presenter).submitAction(msgId);
    }
}
