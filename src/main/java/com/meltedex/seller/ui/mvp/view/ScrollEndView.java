/*
 * Gets a single callback, onScrollEnd, with no arguments.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

public interface ScrollEndView extends BaseView {

    void onScrollEnd();
}
