/*
 * A ListDataView that also supplies a request-parameter object.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;

/**
 * Describe: Footer View
 */
public interface FooterView extends ListDataView {
    Object getRequestParams();


}
