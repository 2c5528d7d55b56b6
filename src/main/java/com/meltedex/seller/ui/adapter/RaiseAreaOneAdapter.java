/*
 * Lists area entries as a single-choice list in which one row at a time is highlighted through its
 * AreaData status (1 selected, 0 not). A tap runs selectItem, which moves the status from the
 * previously selected entry to the tapped one, notifies the listener and refreshes all rows.
 * bindHolder then paints each row white or grey from that status and shows the more arrow when the
 * area has children.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.AreaData;
import com.torverio.refresh.BaseItemAdapter;

import java.util.ArrayList;

public class RaiseAreaOneAdapter extends BaseItemAdapter {

    /**
     * Index in data of the entry last marked selected; it starts at 0 and setData resets it to 0,
     * but it never sets any status by itself.
     */
    private int selectedPosition = 0;

    public RaiseAreaOneAdapter(Context context) {
        super(context);
    }

    /**
     * Runs only when a listener is set. Example: with entry 2 selected, a tap on row 5 sets
     * data[2].status to 0 and data[5].status to 1, and moves selectedPosition to 5.
     */
    final void selectItem(AreaData target, int position, View view) {
        if (null != mOnItemClickListener) {
            AreaData mInfo = (AreaData) data.get(selectedPosition);
            if(mInfo!=null){
                mInfo.status = 0;//不被选中
            }

            target.status = 1;//被选中
            // Set before the listener, which may replace the list (setData resets it to 0).
            selectedPosition = position;
            mOnItemClickListener.onItemClick(position, target, view);
            // A full refresh rebinds every row, so both the old and the new selection get their
            // new background.
            notiDataSetChanged();
        }
    }

    public IViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raise_area_one, null);
        return new VHolder(view);
    }

    public void bindHolder(IViewHolder holder, int position) {
        if(null == holder) return;
        VHolder vHolder = (VHolder) holder;
        final AreaData target = (AreaData) data.get(position);
        // An empty name clears the text view, so a recycled row shows no earlier text.
        if(!TextUtils.isEmpty(target.getArea_name())){
            vHolder.tvName.setText(target.getArea_name());
        } else {
            vHolder.tvName.setText("");
        }
        // The arrow is shown only when the child list exists and has at least one entry; it is
        // GONE for null or empty children.
        vHolder.imgMore.setVisibility(target.getChild() != null && target.getChild().size() > 0 ? View.VISIBLE : View.GONE);

        // A status other than 0 or 1 leaves the background as it already was.
        if (target.status == 0) {
            vHolder.layBody.setBackgroundColor(Color.WHITE);
        } else if (target.status == 1) {
            vHolder.layBody.setBackgroundColor(Color.parseColor("#F2F1EF"));
        }
        vHolder.itemView.setOnClickListener(view -> selectItem(target, position, view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void setData(ArrayList data) {
        super.setData(data);
        selectedPosition = 0;
    }

    static class VHolder extends IViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.lay_body)
        RelativeLayout layBody;
        @BindView(R.id.img_more)
        ImageView imgMore;

        VHolder(View itemView) {
            super(itemView);
            // A binding failure is only printed, which leaves the view fields null.
            try {
                ButterKnife.bind(this, itemView);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }
}
