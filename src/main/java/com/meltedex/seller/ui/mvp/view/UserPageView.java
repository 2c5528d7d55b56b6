/*
 * Extends UserInfoView with a toast message and a call to close the page.
 */
package com.meltedex.seller.ui.mvp.view;

public interface UserPageView extends UserInfoView{
   void showToast(String msg);
   void closePage();
}
