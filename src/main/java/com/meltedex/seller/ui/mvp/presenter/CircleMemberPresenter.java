/*
 * Loads a circle member's profile and pages through that member's themes, both keyed by the String
 * id the view returns from getRequestId.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.model.CircleUser;
import com.meltedex.seller.ui.mvp.view.CircleUserView;
import com.utils.NetEngine;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.app.callback.DataAcceptor;

public class CircleMemberPresenter extends ListPresenter<CircleUserView> {

    public CircleMemberPresenter() {
    }

    public void loadUser() {
        requestNormalData(NetEngine.getService().getCircleUser((String) view.getRequestId()), new DataAcceptor() {
            public boolean handleUser(CircleUser user, String id) {
                view.showCircleUser(user);
                return false;
            }

            @Override
            public boolean onAcceptData(Object t, String id) {
                // The accepted data must be a CircleUser, or the cast throws before the view is
                // updated.
                return handleUser((CircleUser) t, id);
            }
        });
    }

    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getUserThemes((String) view.getRequestId(), page));
    }
}
