/*
 * Shows a theme and its paged replies, posts replies and sends likes. loadTheme hands the fetched
 * theme to showChild, and getData lists replies for the view's request id. submitReply posts
 * non-empty content and echoes it back through handleReply.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.text.TextUtils;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.view.CircleChildView;
import com.utils.NetEngine;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.app.callback.DataAcceptor;

public class ReplyPresenter extends ListPresenter<CircleChildView> {
    private boolean showChild(Object t, String id) {
        // The theme request must yield a Circle.ChildEntity for this cast.
        view.showChildEntity((Circle.ChildEntity) t);
        return false;
    }

    /**
     * On success, shows the reply id, then passes the submitted content to showPostedReply.
     */
    final boolean handleReply(String content, Object t, String id) {
        view.show(id);
        view.showPostedReply(content);
        return false;
    }

    public ReplyPresenter() {
    }

    public void loadTheme(String id) {
        requestPageNormalData(NetEngine.getService().getTheme(id), new DataAcceptor() {
            @Override
            public boolean onAcceptData(Object t, String id) {
                // Here id is the callback's own parameter, which shadows the theme id passed to
                // loadTheme.
                return showChild(t, id);
            }
        });
    }

    public void likeTheme(String id, int cancel) {
        requestNormalData(NetEngine.getService().likeTheme(id, cancel));
    }

    public void submitReply(String content, String id) {
        // Null or empty content sends nothing and gives no feedback.
        if (!TextUtils.isEmpty(content)) {
            String url = "User/Theme/reply?id=" + id;
            requestNormalData(NetEngine.getService().postReply(url, content), new DataAcceptor() {
                @Override
                public boolean onAcceptData(Object t, String id) {
                    // The id given to handleReply is the callback's, not the theme id passed in,
                    // since the inner parameter shadows it.
                    return handleReply(content, t, id);
                }
            }, true, R.string.submmitting);
        }
    }

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getThemeReplies((String) view.getRequestId(), page), true);
    }
}
