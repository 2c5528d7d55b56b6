/*
 * Lists area entries, one raise_area_two row per AreaData, showing the area name and a more arrow
 * when the area has children. RecyclerView's create and bind callbacks forward to inflateHolder
 * and bindHolder. A tap passes the position, entry and view to the inherited item click listener.
 * Unlike the first-level list, it keeps no selection state.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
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

public class RaiseAreaTwoAdapter extends BaseItemAdapter {

    public RaiseAreaTwoAdapter(Context context) {
        super(context);
    }

    /**
     * Does nothing when no listener is set.
     */
    final void dispatchItemClick(int position, AreaData target, View view) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(position, target, view);
        }
    }

    public IViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raise_area_two, null);
        return new VHolder(view);
    }

    public void bindHolder(IViewHolder holder, int position) {
        if(null == holder) return;
        VHolder vHolder = (VHolder) holder;
        // Each data element must be an AreaData; the cast fails on any other type.
        final AreaData target = (AreaData) data.get(position);
        // An empty name clears the text view, so a recycled row shows no earlier text.
        if(!TextUtils.isEmpty(target.getArea_name())){
            vHolder.tvName.setText(target.getArea_name());
        } else {
            vHolder.tvName.setText("");
        }
        // Visible only for a non-null child list with at least one entry, else GONE.
        vHolder.imgMore.setVisibility(target.getChild() != null && target.getChild().size() > 0 ? View.VISIBLE : View.GONE);

        // The lambda captures this bind's position and entry, so a recycled row reports its latest
        // item.
        vHolder.itemView.setOnClickListener(view -> dispatchItemClick(position, target, view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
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
            // A binding failure is only printed, leaving the view fields null.
            try {
                ButterKnife.bind(this, itemView);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }
}
