/*
 * Shows a message composer with the recipient's avatar, name and star rating, a text field, and
 * cancel and send buttons. Callers chain setSendPresenter and setCallback, then call show, which
 * goes through init. init checks the login state, asks one presenter to load info for this dialog,
 * and then shows it. bindAgent, bindAgentInfo and bindFactory fill the header, and sendMessage
 * hands the typed text to the send presenter.
 */
package com.meltedex.seller.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.mvp.model.Agent;
import com.meltedex.seller.ui.mvp.model.FactoryInfo;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.account.FactoryInfoPresenter2;
import com.meltedex.seller.ui.mvp.presenter.account.StoreInfoPresenter2;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.RatingBar;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.Dialogable;

/**
 * 发送对话的dialog
 * <p/>
 */
public class SendMsgDialog extends BaseDialog {

    private RatingBar ratingBar;
    private TextView starNumText;
    private ImageView avatarImg;
    private TextView nameText;
    private TextView cancelButton;
    private TextView sendButton;
    private EditText contentEdit;

    private FactoryInfoPresenter2 sendPresenter;
    private StoreInfoPresenter2 callback;

    public SendMsgDialog(Context ctx) {
        super(ctx,2);

        // Views are bound right after the superclass constructor, from the contentView it
        // provides, so later bind calls can reach them.
        initView(contentView);
    }

    final void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The dialog is dismissed before sending, and the text is passed exactly as typed, even when
     * empty. With no send presenter set, sending only closes the dialog.
     */
    void sendMessage(View view) {
        dismiss();
        if (sendPresenter != null) {
            sendPresenter.sendMessage(contentEdit.getText().toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_send_msg;
    }

    public SendMsgDialog setSendPresenter(FactoryInfoPresenter2 presenter) {
        sendPresenter = presenter;
        return this;
    }



    @Override
    protected void initView(View view) {

        avatarImg = (ImageView) view.findViewById(R.id.img_avatar);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
        starNumText = (TextView) view.findViewById(R.id.tv_star_num);

        cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
        sendButton = (TextView) view.findViewById(R.id.btn_send);
        contentEdit = (EditText) view.findViewById(R.id.edt_content);

        // Each button gets a small listener that calls back into this dialog: cancel goes to
        // onCancelClick, and send goes to sendMessage.
        cancelButton.setOnClickListener(CancelClickListener.create(this));
        sendButton.setOnClickListener(SendClickListener.create(this));
    }

    public void bindAgent(Agent agent) {
        GlideUtils.lImgRound(context, agent.agent_logo, avatarImg);
        nameText.setText(agent.agent_name);
        ratingBar.setStar(agent.agent_score);
    }

    public void bindFactory(FactoryInfo store) {
        GlideUtils.lImgRound(context, store.store_avatar_url, avatarImg);
        nameText.setText(store.store_name);
        ratingBar.setStar( store.store_score);
    }

    @Override
    protected int getPaddingHorizontal() {
        return 60;
    }

    /**
     * Does the same as bindAgent.
     */
    public void bindAgentInfo(Agent agent) {
        GlideUtils.lImgRound(context, agent.agent_logo, avatarImg);
        nameText.setText(agent.agent_name);
        ratingBar.setStar( agent.agent_score);
    }

    /**
     * 未登录时跳转登录页，否则加载信息并显示对话框
     */
    public BaseDialog init() {
        // The dialog shows only when MApp.loggedIn is true and a local user exists. Every
        // other path opens LoginActivity and returns null, so callers must check for null.
        if (MApp.loggedIn){
            if (UserInfo.getLocalInfo() == null) {
                UiSwitch.single(context, LoginActivity.class);
                return null;
            } else {
                // A member_type of "1" loads factory info through the send presenter, and any
                // other type loads store info through the callback presenter. A missing presenter
                // skips loading, but the dialog still shows.
                if(UserInfo.getLocalInfo().member_type.equals("1")){
                    if (sendPresenter != null) {
                        sendPresenter.loadFactoryInfo(this);
                    }
                }else{
                    if (callback != null) {
                        callback.loadStoreInfo(this);
                    }
                }
                // Calls super.show() directly, since show() on this class routes back into init
                // and would recurse.
                return (BaseDialog) super.show();
            }
        } else{
            UiSwitch.single(context, LoginActivity.class);
            return null;
        }

    }

    public BaseDialog setCallback(StoreInfoPresenter2 presenter){
        callback = presenter;
        return this;
    }

    @Override
    public Dialogable show() {
        return init();
    }
}
