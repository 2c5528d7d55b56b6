/*
 * Shows an agent's details as label and value rows in a RecyclerView, one KeyValue per row.
 * onBindViewHolder first resets every listener, clickable flag and visibility on the recycled
 * holder. It then picks the row's form from the key and value. Phone rows dial when tapped, the
 * "详细信息:" row opens a web page with the value as content, and the address row only swallows taps.
 * A value of "forbidden" is masked and shows a hint that opens a permission dialog. Each row's tap
 * also goes to the base adapter's item listener.
 */
package com.meltedex.seller.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.BasicWebActivity;
import com.utils.WebviewActivity;
import com.torverio.config.AppConfig;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.BUN;
import com.torverio.utils.PhoneUtils;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.DialogHelper;

public class AgentDetailAdapter extends BaseItemAdapter<KeyValue,IViewHolder> {

    /**
     * Row holder whose view fields are filled by ButterKnife from item_agent_detail.
     */
    static class VHolder extends IViewHolder{

        VHolder(View itemView) {
            super(itemView);
            try {
                // Any exception from binding is printed and not rethrown, so construction always
                // completes.
                ButterKnife.bind(this,itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @BindView(R.id.tv_name)
        TextView _TvName;
        @BindView(R.id.tv_value)
        TextView _TvValue;
        @BindView(R.id.tv_value_two)
        TextView _TvValueTwo;
        @BindView(R.id.lay_content)
        RelativeLayout _LayContent;
        @BindView(R.id.lay_content_two)
        LinearLayout _LayContentTwo;

    }

    /**
     * Passes null to the base constructor, so the context field used below must be set on the base
     * adapter before rows are created.
     */
    protected AgentDetailAdapter() {
        super(null);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row is not attached here.
        View v = LayoutInflater.from(context).inflate(R.layout.item_agent_detail,null);
        return new VHolder(v);
    }

    /**
     * Forwards a row tap to the base adapter's listener; does nothing when none is registered.
     */
    final void dispatchItemClick(int position, KeyValue agent, View v) {
        if (mOnItemClickListener!=null)mOnItemClickListener.onItemClick(position,agent,v);
    }

    void openDetailPage(KeyValue agent, View v) {
        // Uses the row's value as the page content and "详细信息" as the name extra.
        UiSwitch.bundle(context,BasicWebActivity.class,new BUN().putString("content",agent.value).putString("name","详细信息").ok());
    }

    final void showPermissionDenied(View v){
        // Confirm opens WebviewActivity with the fixed "from" address in its bundle; cancel only
        // closes the dialog.
        DialogHelper.showConfirmDialog(context, "抱歉，您当前用户级别权限不足", new DialogHelper.DialogCallback() {
            @Override
            public void confirm() {
                Bundle args = new Bundle();
                args.putString("from","http://mall.example/User/Index/jibie.html");
                UiSwitch.bundle(context,
                        WebviewActivity.class,
                        args);
            }

            @Override
            public void cancel() {

            }
        });
    }
    final void dialPhone(KeyValue agent,View v){
        // Dials the row's value as the phone number.
        PhoneUtils.dial(context,agent.value);
    }

    // Consumes clicks on the shop address row.
    static void ignoreClick(View v){

    }

    /**
     * Precondition: agent.key and agent.value must be non-null, since equals is called on both.
     */
    @Override
    public void onBindViewHolder(IViewHolder viewHolder, final int position) {
        if (viewHolder!=null){
            VHolder holder = (VHolder) viewHolder;
            final KeyValue agent = data.get(position);
            // Holders are recycled, so listeners, clickability and visibility set for an earlier
            // row are cleared first.
            holder._TvValueTwo.setOnClickListener(null);
            holder._TvValueTwo.setClickable(false);
            holder._LayContent.setVisibility(View.VISIBLE);
            holder._LayContentTwo.setVisibility(View.GONE);
            holder._LayContent.setOnClickListener(null);
            holder._LayContent.setClickable(false);
            // For example, key "移动电话:" with value "123" shows the value in the accent colour, and
            // tapping it dials 123. With value "未填写" it shows in the normal colour and has no
            // listener.
            if (!agent.value.equals("forbidden")){
                holder._TvValue.setVisibility(View.GONE);
                holder._TvName.setText(agent.key);
                holder._TvValueTwo.setText(agent.value);
                if (agent.key.equals("固定电话:") || agent.key.equals("移动电话:")){
                    if (!agent.value.equals("未填写")){
                        holder._TvValueTwo.setTextColor(AppConfig.COLOR_ACCENT);
                        holder._TvValueTwo.setOnClickListener(v -> dialPhone(agent,v));
                    }else{
                        holder._TvValueTwo.setTextColor(AppConfig.COLOR_TEXT);
                    }
                }else{
                    holder._TvValueTwo.setTextColor(AppConfig.COLOR_TEXT);
                }
                // This row swaps to the second layout, and tapping that layout opens the detail
                // page.
                if (agent.key.equals("详细信息:")){
                    holder._LayContent.setVisibility(View.GONE);
                    holder._LayContentTwo.setVisibility(View.VISIBLE);
                    holder._LayContentTwo.setOnClickListener(v -> openDetailPage(agent,v));
                }
                if (agent.key.equals("店铺地址:")){
                    // Setting a listener makes _LayContent clickable again after the reset above.
                    holder._LayContent.setOnClickListener(AgentDetailAdapter::ignoreClick);
                }
            }else{
                // value hidden for the current user level: mask it and show the permission hint
                holder._TvName.setText(agent.key);
                // The masked case keeps _TvValue visible, so its permission listener below can be
                // reached.
                holder._TvValueTwo.setText("*****");
                holder._TvValue.setVisibility(View.VISIBLE);
            }
            // Attached on every row, but _TvValue is GONE in the unmasked branch, so it only
            // receives taps on masked rows.
            holder._TvValue.setOnClickListener(this::showPermissionDenied);
            // position is captured at bind time, so the listener reports the position this row had
            // when it was last bound.
            holder.itemView.setOnClickListener(v -> dispatchItemClick(position,agent,v));
        }

    }
 }
