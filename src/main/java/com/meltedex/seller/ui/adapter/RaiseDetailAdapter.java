/*
 * Lists RaiseDetail entries, one item_raise_detail row each, showing the agent logo as a circle
 * image, the agent name and the zco_time text. Rows alternate between the bg and white colors by
 * position. RecyclerView's create and bind callbacks forward to inflateHolder and bindHolder, and
 * a tap hands the position, entry and view to the inherited item click listener.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.RaiseDetail;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;

public class RaiseDetailAdapter extends BaseItemAdapter {

    public RaiseDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Does nothing when no listener is set.
     */
    final void dispatchItemClick(int position, RaiseDetail target, View view) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(position, target, view);
        }
    }

    public IViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_raise_detail, null);
        return new VHolder(view);
    }

    public void bindHolder(IViewHolder holder, int position) {
        if(null == holder) return;
        VHolder vHolder = (VHolder) holder;
        // Each data element must be a RaiseDetail; any other type fails this cast.
        RaiseDetail mInfo = (RaiseDetail) data.get(position);

        GlideUtils.lImgCircle(getContext(),mInfo.agent_logo,vHolder.imgAvatar);
        vHolder.tvName.setText(mInfo.agent_name);
        vHolder.tvTime.setText(mInfo.zco_time);
        // Even positions get bg and odd ones white: position 0 is bg, 1 is white, 2 is bg. Both
        // branches set a color, so a recycled row never keeps its old stripe.
        if(position %2 == 0){
            vHolder.layBody.setBackgroundColor(getContext().getResources().getColor(R.color.bg));
        }else{
            vHolder.layBody.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        // The lambda captures this bind's position and entry for the click.
        vHolder.itemView.setOnClickListener(view -> dispatchItemClick(position, mInfo, view));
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

        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.lay_body)
        LinearLayout layBody;

        VHolder(View itemView) {
            super(itemView);
            // A binding failure is only printed, leaving the four view fields null.
            try {
                ButterKnife.bind(this, itemView);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }
}
