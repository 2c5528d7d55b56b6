/*
 * Receives one Raise object to display, with no list or paging calls.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.Raise;
import com.torverio.app.mvp.BaseView;

public interface RaiseView extends BaseView {
    void showRaise(Raise raise);

}
