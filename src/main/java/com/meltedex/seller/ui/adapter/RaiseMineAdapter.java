/*
 * Lists the user's Raise orders, one row each, showing time, name, order number, image, price and
 * a status badge. The status codes "1" to "4" are mapped by three helpers to a label, a background
 * drawable and a text color. Clicking the top section of an unpaid order opens an option dialog:
 * one option opens the pay screen and the other asks the presenter to cancel, after which the row
 * is marked "4" and the list refreshes. Clicking the top of a paid order opens the schedule
 * screen. Clicking the bottom section opens the detail screen, and a click on the whole row goes
 * to the adapter's item listener.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.RaiseDetailActivity;
import com.meltedex.seller.ui.activity.RaisePayActivity;
import com.meltedex.seller.ui.activity.RaiseScheduleActivity;
import com.meltedex.seller.ui.mvp.model.Raise;
import com.meltedex.seller.ui.mvp.presenter.account.SimpleRequestPresenter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.common.Dialogable;
import com.torverio.widget.common.ListDialog;

public class RaiseMineAdapter extends BaseItemAdapter<Raise, RecyclerView.ViewHolder> {

    /**
     * Captures the row's Raise object itself, so the status set to "4" here is written into the
     * list item and is shown after the refresh.
     */
    class RaiseOrderClickListener implements View.OnClickListener {
        private Raise raise;

        public RaiseOrderClickListener(Raise raise) {
            this.raise = raise;
        }

        @Override
        public void onClick(View v) {
            // Only statuses "1" and "2" react. A click on an expired or cancelled order ("3" or
            // "4") does nothing.
            if (raise.zco_status.equals("1")) {  // 未付款
                // The option positions come from the R.array.raise_order resource.
                // onOrderOptionSelected treats index 0 as pay and every other index as cancel.
                new ListDialog(getContext(), R.array.raise_order, (self, dialog, position, item) -> onOrderOptionSelected(self, dialog, position, item)).show();
            } else if (raise.zco_status.equals("2")) {  // 已付款
                UiSwitch.bundle(getContext(), RaiseScheduleActivity.class, new BUN()
                        .putString("id",raise.zco_id)
                        .ok());
            }
        }

        final void onOrderOptionSelected(View self, Dialogable dialog, int position, KeyValue item) {
            if (position == 0) {  // 继续付款
                UiSwitch.bundle(getContext(), RaisePayActivity.class, new BUN().putString("id", raise.zco_id).ok());
            } else { // 取消订单
                // The local status changes only inside the callback passed here, not at the moment
                // the request is sent.
                raisePresenter.removeRaiseOrder(raise.zco_id, (result, message) -> onCancelConfirmed(result, message));
            }
        }

        /**
         * Marks the order cancelled in place instead of removing it, so the row stays in the list
         * and re-renders with the status "4" label, background and color. The result and message
         * arguments are not read.
         */
        final boolean onCancelConfirmed(Object result, String message) {
            raise.zco_status = "4";
            notiDataSetChanged();
            return false;
        }
    }

    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.lay_top)
        LinearLayout layTop;
        @BindView(R.id.lay_bottom)
        LinearLayout layBottom;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private SimpleRequestPresenter raisePresenter;

    /**
     * The context must implement BaseView, or the casts throw ClassCastException. The presenter is
     * attached to that view and also handed to its addInteract.
     */
    public RaiseMineAdapter(Context context) {
        super(context);

        if (raisePresenter == null) {
            raisePresenter = new SimpleRequestPresenter();
            raisePresenter.attachView((BaseView) context);
            ((BaseView)context).addInteract(raisePresenter);
        }
    }

    /**
     * An unknown status leaves res at 0, and setBackgroundResource(0) clears the background.
     * Example: "4" yields bg_g, the same drawable as "1".
     */
    private int statusBackground(String status) {
        int res = 0;
        switch (status) {
            case "1":  // 未付款
                res = R.drawable.bg_g;
                break;
            case "2":  // 已付款
                res = R.drawable.bg_o;
                break;
            case "3":  // 已过期
                res = R.drawable.bg_gr;
                break;
            case "4": // 已取消
                res = R.drawable.bg_g;
                break;
        }
        return res;
    }

    /**
     * Returns an empty string for an unknown status. bindHolder checks for this and skips
     * setTextColor, so Color.parseColor is only given one of the four listed values.
     */
    private String statusColor(String status) {
        String color = "";
        switch (status) {
            case "1":  // 未付款
                color = "#828282";
                break;
            case "2":  // 已付款
                color = "#FD8A28";
                break;
            case "3":  // 已过期
                color = "#88B535";
                break;
            case "4": //已取消
                color = "#828282";
                break;
        }
        return color;
    }

    /**
     * An unknown status gives an empty label.
     */
    private String statusText(String status) {
        String text = "";
        switch (status) {
            case "1":  // 未付款
                text = "未付款";
                break;
            case "2":  // 已付款
                text = "已付款";
                break;
            case "3":  // 已过期
                text = "已过期";
                break;
            case "4": // 已取消
                text = "已取消";
                break;
        }
        return text;
    }

    public com.aspsine.irecyclerview.IViewHolder inflateHolder(ViewGroup parent, int viewType) {
        final View itemView;
        // Inflated against the parent without attaching, so the layout_* attributes on the root
        // of item_raise_mine are applied.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_raise_mine, parent, false);
        return new VHolder(itemView);
    }

    public void bindHolder(com.aspsine.irecyclerview.IViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // The cast relies on the holder coming from inflateHolder, which onCreateViewHolder always
        // uses.
        VHolder _holder = (VHolder) holder;

        // data is the inherited item list, and position must lie within its bounds.
        final Raise raise = data.get(position);

        _holder.tvTime.setText(raise.zco_time);
        _holder.tvName.setText(raise.zc_name);
        _holder.tvOrderNum.setText("订单号:" + raise.zco_number);
        GlideUtils.lImg(getContext(), raise.zc_image, _holder.imgAvatar);
        _holder.tvPrice.setText(raise.zc_price);

        _holder.tvStatus.setText(statusText(raise.zco_status));
        _holder.tvStatus.setBackgroundResource(statusBackground(raise.zco_status));
        String statusColor = statusColor(raise.zco_status);
        if (!statusColor.isEmpty()) {
            _holder.tvStatus.setTextColor(Color.parseColor(statusColor));
        }



        // New listeners are set on every bind and replace those left from the holder's previous
        // item, so each click acts on the Raise now shown.
        _holder.layTop.setOnClickListener(new RaiseOrderClickListener(raise));
        _holder.layBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(raise, v);
            }
        });

        _holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the adapter position at bind time, captured by the closure.
                dispatchItemClick(position, raise, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((com.aspsine.irecyclerview.IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    final void openDetail(Raise raise, View view) {
        UiSwitch.bundle(getContext(), RaiseDetailActivity.class, new BUN().putString("zc_id", raise.zc_id).ok());
    }

    /**
     * Does nothing until an item click listener has been set.
     */
    final void dispatchItemClick(int position, Raise cart, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, cart, view);
        }
    }
}
