/*
 * Feeds the city list: position 0 is a hot-city header view, and every other position is a city
 * row whose letter heading is decided by bindSectionHeader in subclasses. buildSidebarSections
 * walks the items once to build the sidebar entries and a map from sidebar index to item position.
 * getPositionForSection reads that map when the sidebar is touched. Hot cities and the city click
 * listener are stored here and pushed into the header view each time it is bound.
 * buildSidebarSections reads the current items, so it has to run after they are replaced.
 */
package com.meltedex.seller.ui.activity.sectionactivity;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.CityHeader;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.widget.sidebar.section.ImageSection;
import com.torverio.widget.sidebar.section.LetterSection;

import java.util.ArrayList;
import java.util.List;

public class SectionAdapter extends com.telvalin.easyrecyclerview.a.BaseRecyclerAdapter {

    // sidebar的数据集合
    private List<LetterSection> sidebarItems;
    //  <itemPosition, sectionPosition>
    private SparseIntArray itemSections;
    // <SectionedPosition, realPosition>
    private SparseIntArray sectionPositions;
    /**
     * Holds the last header view bound; it serves only as the target for the hot cities and the
     * click listener.
     */
    private CityHeader cityHeader;

    /**
     * Set by CityListFragment and handed to the header view in bindItemViewHolder.
     */
    private OnItemClickListener itemClickListener;


    /**
     * Starts empty, but setHotCities can replace it with null.
     */
    private ArrayList<City2> hotCities = new ArrayList<>();


    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    public void setHotCities(ArrayList<City2> hotCities) {
        this.hotCities = hotCities;
    }

    /**
     * 清除sidebar的数据
     */
    private void clearSectionCaches() {

        // Each cache is created on first use and emptied on later calls, so buildSidebarSections
        // always starts from empty collections.
        if (sidebarItems == null) sidebarItems = new ArrayList<>();
        if (sidebarItems.size() > 0) sidebarItems.clear();

        if (itemSections == null) itemSections = new SparseIntArray();
        if (itemSections.size() > 0) itemSections.clear();

        if (sectionPositions == null) sectionPositions = new SparseIntArray();
        if (sectionPositions.size() > 0) sectionPositions.clear();

    }


    /**
     * 绑定ItemView的数据
     *
     * @param holder
     * @param realPosition
     */
    @Override
    public void bindItemViewHolder(com.telvalin.easyrecyclerview.b.BaseViewHolder holder, int realPosition) {


        // Only position 0 has view type 0 (see getItemType). The hot cities and click listener are pushed
        // into the header on every bind.
        if (holder.getItemViewType() == 0) {
            // The cast requires the root of the header layout to be a CityHeader.
            cityHeader = ((CityHeader) holder.itemView);
            if (cityHeader != null) {
                cityHeader.setHotCityes(hotCities);
                // The listener is pushed only when one is set, so a header bound before
                // setItemClickListener gets it only on a later bind.
                if (itemClickListener != null) {
                    cityHeader.setOnitemClickListener(itemClickListener);
                }
            }
        } else {
            City2 tempSection = (City2) getItem(realPosition);
            if (tempSection != null) {
                // 设置SectionHeader的数据
                TextView sectionName = (TextView) holder.findView(R.id.section_header_tv);
                ImageView avatar = (ImageView) holder.findView(R.id.section_iv);
                // 设置城市名称
                TextView tvName = (TextView) holder.findView(R.id.section_name_tv);
                // A null or empty name clears the text; without this, a recycled row would keep
                // the name it showed before.
                if (!TextUtils.isEmpty(tempSection.name)) {
                    tvName.setText(tempSection.name);
                } else {
                    tvName.setText("");
                }

                // The letter heading is left to subclasses; the base method does nothing, so the
                // heading view stays as the layout defines it.
                bindSectionHeader(tempSection, sectionName, holder, realPosition);
            }
        }
    }


    /**
     * 绑定Header的数据
     *
     * @param tempSection
     * @param sectionName
     * @param realPosition 真实的数据集合下标
     */
    public void bindSectionHeader(City2 tempSection, TextView sectionName, com.telvalin.easyrecyclerview.b.BaseViewHolder holder, int realPosition) {
    }


    /**
     * 设置SectionHeader
     *
     * @param visible
     * @param sectionName
     * @param text
     */
    public void setHeaderText(boolean visible, TextView sectionName, String text) {
        if (visible) {
            sectionName.setText(text);
            sectionName.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a row without a heading reserves no space for it.
            sectionName.setVisibility(View.GONE);
        }
    }


    @Override
    public int[] getLayoutIds() {
        // Supplies two layouts: the header wrapper and the city row.
        return new int[]{R.layout.header_cityes_wrapper, R.layout.item_image_section};
    }

    public int getHeaderViewType() {
        return 2602;
    }

    @Override
    public int getItemType(int position) {
        // Only position 0 gets type 0, which bindItemViewHolder treats as the header.
        return position == 0 ? 0 : 1;
    }

    /**
     * 根据对应的Section Position 得到 真实的Position
     *
     * @param sectionedPosition
     * @return
     */
    public int getPositionForSection(int sectionedPosition) {
        // SparseIntArray.get returns 0 for an index with no entry, so an unknown section scrolls
        // to position 0.
        return sectionPositions.get(sectionedPosition);
    }


    /**
     * 构建Sidebar的数据集合
     *
     * @return
     */
    public List<LetterSection> buildSidebarSections() {

        // Clears the previous sidebar list and both position maps; the list returned is the same
        // sidebarItems object on every call.
        clearSectionCaches();
        List<LetterSection> mSections = sidebarItems;
        String lastSection = "";

        int size = getItemCount();

        // With no items, the empty sidebar list is returned and the maps stay empty.
        if (size < 1) return mSections;

        for (int realPosition = 0; realPosition < size; realPosition++) {
            City2 tempSection = (City2) getItem(realPosition);
            String section = tempSection.getSortLetter();
            int listSize = mSections.size();
            // Starts as the index of the last sidebar entry so far, or 0 when there is none.
            int sectionedPosition = listSize == 0 ? 0 : listSize - 1;
            if (tempSection.header) {// 头部hotCityes
                // A header at the top takes index 0; a header later in the list goes after the
                // last entry.
                if (realPosition != 0) {
                    ++sectionedPosition;
                }
                sectionPositions.put(sectionedPosition, realPosition);
                mSections.add(new ImageSection(tempSection.groupId, getHeaderViewType(), realPosition));
            } else { // SectionedPosition 不是第一个，（前面可能有Header）加入section, setSelectionPositions
                // True whenever the list already has an entry, because sectionedPosition is then
                // its last index; the else branch only handles the first non-header item when the
                // list is still empty.
                if (sectionedPosition < listSize) {
                    LetterSection lastSec = mSections.get(sectionedPosition);
                    // A city directly after an image section always opens a new letter section.
                    if (lastSec instanceof ImageSection) {// 上一个是图片section，插入字母section
                        LetterSection emptySection = new LetterSection(section);
                        mSections.add(emptySection);
                        sectionedPosition = sectionedPosition + 1;
                        sectionPositions.put(sectionedPosition, realPosition);
                    } else {
                        lastSection = lastSec.letter;
                        // An entry is added only when the letter changes, so items must be grouped
                        // by letter; for example, header, A, A, B gives entries image, A, B with
                        // section-to-position 0→0, 1→1, 2→3.
                        if (!lastSection.equals(section)) {
                            LetterSection emptySection = new LetterSection(section);
                            mSections.add(emptySection);
                            sectionedPosition = sectionedPosition + 1;
                            sectionPositions.put(sectionedPosition, realPosition);
                        }
                    }

                } else {// 插入第一个，加入section, setSelectionPositions
                    if (sectionedPosition == 0) {
                        LetterSection emptySection = new LetterSection(section);
                        mSections.add(emptySection);
                        sectionPositions.put(sectionedPosition, realPosition);
                    }
                }
            }
            // Each item records the sidebar index it falls under; the example above gives 0, 1, 1,
            // 2 for positions 0 to 3.
            itemSections.put(realPosition, sectionedPosition);
        }


        return mSections;
    }
}
