/*
 * Lists agents as grid items showing a logo, a name and a friend badge. onCreateViewHolder
 * inflates the item and attaches one click listener per created holder. onBindViewHolder fills the
 * views from the Agent at the bound position. A tap looks up the holder's current position and
 * passes it, with the Agent there, to the base adapter's item listener.
 */
package com.meltedex.seller.ui.adapter;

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

public class AgentsAdapter extends BaseItemAdapter<Agent, IViewHolder> {

    static class VHolder extends IViewHolder{

        /**
         * The bind exception is not caught here, so a missing view fails holder creation.
         */
        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @BindView(R.id.img_is_friend)
        ImageView _ImgIsFriend;
        @BindView(R.id.imageview)
        ImageView _Imageview;
        @BindView(R.id.textvew1)
        TextView _Textvew1;

    }

    /**
     * Passes null to the base constructor, so the context field used for inflation and image
     * loading must be set on the base adapter first.
     */
    protected AgentsAdapter() {
        super(null);
    }

    /**
     * Reads the position when the tap happens rather than at bind time, then looks up that entry
     * in data.
     */
    void dispatchItemClick(VHolder holder,View v){
        int pos = holder.getIAdapterPosition();
        Agent agent = data.get(pos);
        if (mOnItemClickListener!=null)mOnItemClickListener.onItemClick(pos,agent,v);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.product_gridview_item,null);
        VHolder holder = new VHolder(v);
        // Attached once when the holder is created; binding a new Agent into it needs no new
        // listener.
        v.setOnClickListener(clicked -> dispatchItemClick(holder,clicked));
        return holder;
    }

    @Override
    public void onBindViewHolder(IViewHolder viewHolder, int position) {
        if (viewHolder!=null){
            VHolder holder = (VHolder) viewHolder;
            Agent agent = data.get(position);
            // is_friend must be non-null; only the exact string "1" shows the badge, and any other
            // value hides it.
            if (agent.is_friend.equals("1")){
                holder._ImgIsFriend.setVisibility(View.VISIBLE);
            }else{
                holder._ImgIsFriend.setVisibility(View.GONE);
            }
            // Loads agent_logo into the recycled image view, replacing whatever the holder showed
            // before.
            GlideUtils.lImg(context, agent.agent_logo, holder._Imageview);
            holder._Textvew1.setText(agent.agent_name);
        }
    }

}
