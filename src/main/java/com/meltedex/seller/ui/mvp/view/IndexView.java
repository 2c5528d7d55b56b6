/*
 * Tells the screen one int index to show; it has no other calls.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

public interface IndexView extends BaseView {
    void showIndex(int index);

}
