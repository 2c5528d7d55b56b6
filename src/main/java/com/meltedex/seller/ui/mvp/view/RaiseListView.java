/*
 * Receives an ArrayList of Raise entries; it is not a ListDataView.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.Raise;
import com.torverio.app.mvp.BaseView;

import java.util.ArrayList;

public interface RaiseListView extends BaseView{
    void showRaises(ArrayList<Raise> raises);
}
