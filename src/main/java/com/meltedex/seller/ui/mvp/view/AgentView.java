/*
 * Declares how a presenter puts agent data, string lists and text on screen and reads back the
 * current selection.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.Agent;
import com.torverio.app.mvp.BaseView;

import java.util.ArrayList;

public interface AgentView extends BaseView {
    void showAgentDetail(Agent agent);

    void showList(ArrayList<String> arrayList, boolean success);

    void showPair(String first, String second, int pos);

    void showText(String text);

    Object getSelected();
}
