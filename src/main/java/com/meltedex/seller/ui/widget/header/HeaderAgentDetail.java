/*
 * Header view for a detail page that shows a round avatar, a star rating and a send control.
 * Clicking the send control builds and shows a SendMsgDialog wired to the host from setView and
 * the two presenters from setPresenters, so those setters should run before the first click. The
 * dialog is kept in a field so that setDialogData and setDialogDataTwo can pass later results into
 * it.
 */
package com.meltedex.seller.ui.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Agent;
import com.meltedex.seller.ui.mvp.model.FactoryInfo;
import com.meltedex.seller.ui.mvp.presenter.account.FactoryInfoPresenter2;
import com.meltedex.seller.ui.mvp.presenter.account.StoreInfoPresenter2;
import com.meltedex.seller.ui.widget.IconTvView;
import com.meltedex.seller.ui.widget.dialog.SendMsgDialog;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.RatingBar;

/***
 * agent 详情页面头部视图
 */
public class HeaderAgentDetail extends LinearLayout {
    private ImageView avatarView;
    private IconTvView sendView;
    private RatingBar ratingBar;

    private BaseView viewCallback;

    private SendMsgDialog infoDialog;

    private FactoryInfoPresenter2 agentPresenter;
    private StoreInfoPresenter2 listPresenter;


    public HeaderAgentDetail(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public HeaderAgentDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);

    }

    public HeaderAgentDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.header_home_product, this);
        setOrientation(VERTICAL);

        avatarView = (ImageView) findViewById(R.id.home_productdetail_img);
        sendView = (IconTvView) findViewById(R.id.ictv_send);
        ratingBar = (RatingBar) findViewById(R.id.home_productdetail_rating);
        ratingBar.setmClickable(false);
        ratingBar.setStarImageSize(10);
        sendView.setOnClickListener(HeaderAgentDetailClickListener.create(this, context));


    }

    void showInfoDialog(Context context, View v) {
        // Each click creates a new dialog and replaces the stored one; the casts are needed
        // because the chained setters and show return a type wider than SendMsgDialog.
        infoDialog = (SendMsgDialog) ((SendMsgDialog) new SendMsgDialog(context).setHost(viewCallback))
                .setSendPresenter(agentPresenter).setCallback(listPresenter).show();

    }

    /**
     * sendPresenter is stored as agentPresenter and later handed to the dialog's setSendPresenter,
     * while listPresenter goes to its setCallback.
     */
    public void setPresenters(FactoryInfoPresenter2 sendPresenter, StoreInfoPresenter2 listPresenter) {
        this.agentPresenter = sendPresenter;
        this.listPresenter = listPresenter;
    }

    /**
     * The avatar URL is loaded as a circular image, and the rating integer is passed straight to
     * the star bar.
     */
    public void bindAvatarAndRating(String name, String avatar, int rating) {
        GlideUtils.lImgCircle(getContext(), avatar, avatarView);
        ratingBar.setStar(rating);
    }


    public void setView(BaseView viewCallback) {
        this.viewCallback = viewCallback;
    }

    /**
     * Only valid after the send control has been clicked once, since infoDialog stays null until
     * showInfoDialog runs; setDialogDataTwo has the same precondition.
     */
    public void setDialogData(FactoryInfo info) {
        infoDialog.bindFactory(info);
    }

    public void setDialogDataTwo(Agent info) {
        infoDialog.bindAgentInfo(info);
    }
}
