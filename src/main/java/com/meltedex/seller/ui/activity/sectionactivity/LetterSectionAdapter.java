/*
 * Provides the section adapter that shows a sort letter above a city row when it is the first row
 * or when its letter differs from the previous row's; header items get no special case.
 */
package com.meltedex.seller.ui.activity.sectionactivity;

import android.widget.TextView;

public class LetterSectionAdapter extends SectionAdapter {
    /**
     * 绑定Header的数据
     *
     * @param tempSection
     * @param sectionName
     * @param realPosition 真实的数据集合下标
     */
    @Override
    public void bindSectionHeader(City2 tempSection, TextView sectionName, com.telvalin.easyrecyclerview.b.BaseViewHolder holder, int realPosition) {
        if (realPosition == 0) {
            // 设置sectionName值
            setHeaderText(true, sectionName, tempSection.getSortLetter());
        } else {
            City2 tempSectionLast = (City2) getItem(realPosition - 1);
            // Compares only with the item just before, so items must be grouped by letter for each
            // letter heading to appear once.
            if (!tempSection.getSortLetter().equals(tempSectionLast.getSortLetter())) {
                // 与上一个字母不一样，设置sectionName值
                setHeaderText(true, sectionName, tempSection.getSortLetter());
            } else {
                // 与上一个字母一样, 需要隐藏sectionName
                setHeaderText(false, sectionName, null);
            }
        }
    }

}
