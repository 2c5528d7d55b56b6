/*
 * Adds only the onLoginFinished callback, the same one BaseLoadView and LoginView declare.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

public interface ReloadView extends BaseView {
    void onLoginFinished();
}
