/*
 * List view that shows one CircleUser and exposes a request id object.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.CircleUser;
import com.torverio.app.mvp.ListDataView;

public interface CircleUserView extends ListDataView {
    void showCircleUser(CircleUser circleUser);

    Object getRequestId();
}
