/*
 * Adds showing a UserInfo to the loading and empty-page callbacks of BaseLoadView.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.UserInfo;

public interface UserInfoView extends BaseLoadView {
    void showUserInfo(UserInfo userInfo);
}
