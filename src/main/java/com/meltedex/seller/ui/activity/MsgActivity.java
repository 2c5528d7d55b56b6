/*
 * Message list screen built on BaseListActivity: MessageListPresenter supplies the data,
 * MsgAdapter shows it, and initThings requests the first refresh. The last clicked position is
 * remembered so that a matching activity result can remove that row from the adapter.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.MsgAdapter;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.presenter.MessageListPresenter;
import com.meltedex.seller.ui.mvp.view.DataListView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.BasePresenter;

/**
 * 消息列表
 */
public class MsgActivity extends BaseListActivity implements DataListView {
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;

    /**
     * msgId is private and assigned only here, so getRequestParams always hands the presenter an empty
     * string.
     */
    private String msgId = new String();
    /**
     * Last position passed to onItemClick; zero until the first click.
     */
    private int position;

    public MessageListPresenter newPresenter() {
        return new MessageListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_msg;
    }

    @Override
    public Object getRequestParams() {
        return msgId;
    }

    // 消息列表
    @Override
    protected DataAdapter createAdapter() {
        // The presenter is cast to MessageListPresenter, which holds because createPresenter
        // returns that type.
        return new MsgAdapter(getContext(), (MessageListPresenter) presenter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs before the error call, the item animator, the refresh request and
        // the title bar setup below it.
        super.initThings(savedInstanceState);
        onError(3, null);
        setDefaultItemAnimator();
        ((MessageListPresenter) presenter).requestDataRefresh();
        _TitleBar.setView(this);
    }


    @Override
    public void onItemClick(int position, Object item, View view) {
        // Only records the index for onActivityResult; the item and view arguments are not used.
        this.position = position;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1008 removes the adapter row at position.
        if (resultCode == RESULT_OK && requestCode == 1008) {
            adapter.remove(position);
        }
    }
}
