/*
 * Shows a single Integer count; the boxed type lets a null be passed.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

public interface CountView extends BaseView {
    void showCount(Integer count);
}
