/*
 * Adds no methods to BaseView, so implementers need only BaseView's own methods.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

public interface ChoiceView extends BaseView {
}
