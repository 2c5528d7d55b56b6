/*
 * Provides the section adapter for lists that begin with a hot-city header item. It hides the
 * letter on the first row and on header rows. It shows a letter on the first city after a header,
 * or where the letter changes from the row before.
 */
package com.meltedex.seller.ui.activity.sectionactivity;

import android.widget.TextView;

public class HeaderSectionAdapter extends SectionAdapter {
    /**
     * 绑定Header的数据
     *
     * @param tempSection
     * @param sectionName
     * @param realPosition 真实的数据集合下标
     */
    @Override
    public void bindSectionHeader(City2 tempSection, TextView sectionName, com.telvalin.easyrecyclerview.b.BaseViewHolder holder, int realPosition) {
        // Example: for header, A-city, A-city, B-city, the letter shows on the first A-city
        // because it follows the header, is hidden on the second, and shows on B-city.
        if (realPosition == 0 || tempSection.header) {
            setHeaderText(false, sectionName, null);
        } else {
            City2 tempSectionLast = (City2) getItem(realPosition - 1);
            if (!tempSectionLast.header) {
                if (tempSection.getSortLetter().equals(tempSectionLast.getSortLetter())) {
                    setHeaderText(false, sectionName, null);
                } else {
                    setHeaderText(true, sectionName, tempSection.getSortLetter());
                }
            } else {
                setHeaderText(true, sectionName, tempSection.getSortLetter());
            }
        }

    }

    @Override
    public int getHeaderViewType() {
        // Returns the same value as the base class; buildSidebarSections passes it into each
        // ImageSection it builds for header items.
        return 2602;
    }
}
