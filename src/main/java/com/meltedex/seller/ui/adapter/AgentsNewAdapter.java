/*
 * Lists agents with a logo, name, address and friend badge. Unlike AgentsAdapter it takes its
 * context in the constructor. Each holder gets one click listener when created. The listener
 * resolves the holder's current position at tap time and forwards it, with the Agent there, to the
 * base adapter's listener. Binding fills the views from the Agent at the given position.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Agent;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideUtils;

public class AgentsNewAdapter extends BaseItemAdapter<Agent, IViewHolder> {

    static class VHolder extends IViewHolder {

        /**
         * Exceptions from ButterKnife.bind are not caught, so a missing view fails holder
         * creation.
         */
        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.img_is_friend)
        ImageView _ImgIsFriend;
        @BindView(R.id.imageview)
        ImageView _Imageview;
        @BindView(R.id.textvew1)
        TextView _Textvew1;
        @BindView(R.id.textvew2)
        TextView textvew2;

    }

    /**
     * The context passed here is the one used for inflation and image loading.
     */
    public AgentsNewAdapter(Context context) {
        super(context);
    }

    /**
     * The position is read at tap time, so it follows the holder if the row has moved since
     * binding.
     */
    void dispatchItemClick(VHolder holder, View v) {
        int pos = holder.getIAdapterPosition();
        Agent agent = data.get(pos);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(pos, agent, v);
        }
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_agents_new, null);
        VHolder holder = new VHolder(v);
        // One listener per created holder; rebinding reuses it.
        v.setOnClickListener(clicked -> dispatchItemClick(holder, clicked));
        return holder;
    }

    @Override
    public void onBindViewHolder(IViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            Agent agent = data.get(position);
            // is_friend must be non-null; the badge shows only for the exact value "1".
            if (agent.is_friend.equals("1")) {
                holder._ImgIsFriend.setVisibility(View.VISIBLE);
            } else {
                holder._ImgIsFriend.setVisibility(View.GONE);
            }
            // Unlike AgentsAdapter, this passes ic_placeholder_big as an extra drawable argument.
            GlideUtils.lImg(context, agent.agent_logo, holder._Imageview, R.drawable.ic_placeholder_big);
            holder._Textvew1.setText(agent.agent_name);
            // Fills the second text view with the agent's address.
            holder.textvew2.setText(agent.agent_address);
        }
    }

}
