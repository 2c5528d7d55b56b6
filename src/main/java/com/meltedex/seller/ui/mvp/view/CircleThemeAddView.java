/*
 * Supplies a ReqThemeAdd request built by the screen, receives a circle list, and is called back
 * when adding the theme succeeds.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.model.req.ReqThemeAdd;
import com.torverio.app.mvp.BaseView;

import java.util.ArrayList;

/**
 * Describe:圈子信息Add
 */

public interface CircleThemeAddView extends BaseView {

    ReqThemeAdd getThemeAddRequest();

    void showCircles(ArrayList<Circle> circleArrayList);

    void onThemeAddSuccess();
}
