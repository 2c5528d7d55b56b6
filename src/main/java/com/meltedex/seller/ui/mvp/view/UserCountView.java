/*
 * Adds a nullable Integer count to the UserInfoView and BaseLoadView callbacks.
 */
package com.meltedex.seller.ui.mvp.view;

public interface UserCountView extends UserInfoView{
    void showCount(Integer count);
}
