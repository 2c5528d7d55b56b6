/*
 * Renders a list of CircleUserInfo entries as RecyclerView rows, each with a day and month label
 * and a content block chosen by the entry's theme type. onCreateViewHolder and onBindViewHolder
 * forward to createHolder and bindHolder, which inflate a row and fill it from the data list held
 * by BaseItemAdapter. Each bound row gets a CircleUserClickListener that calls back into
 * onItemClicked, which hands the position, entry and view to the registered item click listener. A
 * row's date labels depend on the entry just before it, so rows are grouped visually by day.
 */
package com.meltedex.seller.older.circle.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.CircleUserInfo;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.CircleImgsView;

import java.util.ArrayList;

public class CircleUserAdapter extends BaseItemAdapter {
    public CircleUserAdapter(Context context) {
        super(context);
    }
    public CircleUserAdapter(Context context, ArrayList list) {
        super(context, list);
    }

    /**
     * Package-private so CircleUserClickListener can reach it. When no mOnItemClickListener is
     * set, the tap is dropped.
     */
    final void onItemClicked(int position, CircleUserInfo datas, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, datas, view);
        }
    }
    /**
     * Holds the two date labels and the container that bindGood or bindLink refills on every bind.
     */
    private class InfoViewHolder extends com.aspsine.irecyclerview.IViewHolder {
        private TextView dayView;
        private TextView monthView;
        LinearLayout layout;

        public InfoViewHolder(View view){
            super(view);
            dayView = (TextView)view.findViewById(R.id.circle_userinfo_time_day);
            monthView = (TextView)view.findViewById(R.id.circle_userinfo_time_month);
            layout = (LinearLayout)view.findViewById(R.id.circle_userinfo_layout);
        }
    }

    /**
     * A count of 3 shows "共3张". A count of 0 or 1 hides the label with GONE, so it takes no space.
     */
    private void showCount(TextView view, int count){
        if(count > 1){
            view.setVisibility(View.VISIBLE);
            view.setText("共" + count + "张");
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The container is cleared first because a recycled row still holds the block from its
     * previous entry; without this, blocks would pile up. theme_content must be non-null, since it
     * is both handed to the image grid and sized for showCount.
     */
    private void bindGood(CircleUserInfo info, LinearLayout layout){
        layout.removeAllViews();
        RelativeLayout goodLayout = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.circle_userinfo_good, null);
        layout.addView(goodLayout);
        CircleImgsView imagesView = (CircleImgsView)goodLayout.findViewById(R.id.circle_img_view);
        imagesView.setData(info.getTheme_content());
        TextView tv_count = (TextView)goodLayout.findViewById(R.id.tv_count);
        showCount(tv_count, info.theme_content.size());
        TextView content = (TextView)goodLayout.findViewById(R.id.circle_userinfo_good_title);
        content.setText(info.theme_name);
    }
    /**
     * Uses the same clear-then-inflate pattern for link entries. Both title and image come from
     * theme_url, so theme_url must be non-null here.
     */
    private void bindLink(CircleUserInfo info, LinearLayout layout){
        layout.removeAllViews();
        ViewGroup viewGroup = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.circle_detail_newlayout, null);
        layout.addView(viewGroup);
        TextView content = (TextView)viewGroup.findViewById(R.id.circle_detail_goodlayout_name);
        ImageView imageView = (ImageView)viewGroup.findViewById(R.id.circle_detail_goodlayout_img);
        content.setText(info.theme_url.title);
        GlideUtils.lImg(context, info.theme_url.img, imageView);

    }


    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    public com.aspsine.irecyclerview.IViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.circle_userinfo_listitem, parent, false);
        return new InfoViewHolder(view);
    }

    public void bindHolder(com.aspsine.irecyclerview.IViewHolder holder, int position) {
        if (holder != null) {

            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            // position indexes straight into data, so it must be a list index, not a position
            // shifted by any header.
            CircleUserInfo info = (CircleUserInfo) data.get(position);
            infoViewHolder.dayView.setText(info.theme_addtime_day);
            infoViewHolder.monthView.setText(info.theme_addtime_month + "月");
            int previous = position - 1;
            // The first row always shows its date, since there is no row above it to compare with.
            if (position == 0) {
                infoViewHolder.dayView.setVisibility(View.VISIBLE);
                infoViewHolder.monthView.setVisibility(View.VISIBLE);
            }
            // hide the date when the previous item is on the same day
            if (previous >= 0) {
                CircleUserInfo previousInfo = (CircleUserInfo) data.get(previous);
                // The month is compared through String.valueOf, so the check works whatever type
                // theme_addtime_month holds. For example, a previous entry of day "05", month 3
                // and a current entry of "05", 3 make both labels INVISIBLE; INVISIBLE keeps their
                // space, so the content stays aligned. Day "05", month 4 shows them. The previous
                // entry's theme_addtime_day must be non-null.
                if (previousInfo.theme_addtime_day.equals(info.theme_addtime_day)
                        && String.valueOf(previousInfo.theme_addtime_month).equals(String.valueOf(info.theme_addtime_month))) {
                    infoViewHolder.dayView.setVisibility(View.INVISIBLE);
                    infoViewHolder.monthView.setVisibility(View.INVISIBLE);
                } else {
                    infoViewHolder.dayView.setVisibility(View.VISIBLE);
                    infoViewHolder.monthView.setVisibility(View.VISIBLE);
                }
            }

            // Any theme_type other than exactly "url" gets the good layout. theme_type must be
            // non-null.
            if (info.theme_type.equals("url")) {
                bindLink(info, infoViewHolder.layout);
            } else {
                bindGood(info, infoViewHolder.layout);
            }
            // A new listener on every bind captures this position and entry, so a recycled row
            // reports the entry it now shows.
            holder.itemView.setOnClickListener(CircleUserClickListener.create(this, position, info));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for rows made by createHolder, which are IViewHolder instances.
        this.bindHolder((com.aspsine.irecyclerview.IViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
