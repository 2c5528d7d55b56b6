/*
 * Shows messages in rows that slide open to reveal a delete button. bindHolder fills each row from
 * its Msg, lets itemManager track the row's SwipeLayout and attaches three listeners that capture
 * the bound position: the body marks the message read and opens its detail screen, the delete
 * button removes the row and passes the message id to the presenter, and the rest of the row
 * reports the click. getSwipeLayoutId tells the swipe manager which child id is the SwipeLayout.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.MsgActivity;
import com.meltedex.seller.ui.activity.MsgConentActivity;
import com.meltedex.seller.ui.mvp.model.Msg;
import com.meltedex.seller.ui.mvp.presenter.MessageListPresenter;
import com.torverio.ui.adapter.SwipeItemAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

public class MsgAdapter extends SwipeItemAdapter {

    private MessageListPresenter presenter;

    public MsgAdapter(Context activity, MessageListPresenter presenter) {
        super(activity);
        this.activity = activity;
        this.presenter = presenter;
    }

    final void notifyItemClick(int position, Msg msg, View view) {
        if (null != mOnItemClickListener)
            mOnItemClickListener.onItemClick(position, msg, view);
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.swipe;
    }

    /**
     * Closes the swipe menu, removes the item and passes its message id to the presenter.
     */
    final void deleteItem(VHolder holder, int position, Msg msg, View view) {

        // The row's SwipeLayout leaves the manager's shown set before the item leaves data, then
        // every open row is closed so that no revealed menu stays open on a shifted row.
        itemManager.removeShownLayouts(holder._Swipe);
        remove(position);
        itemManager.closeAllItems();

        presenter.removeMessage(msg.msg_id);
    }

    final void markReadAndOpen(Msg msg, int position, View view) {
        notifyItemClick(position, msg, view);
        // The read flag is set in memory and the row is marked changed, so its next bind hides the
        // unread dot.
        msg.is_read = 1;
        notifyItemChanged(position);
        // The context passed to the constructor must be a MsgActivity or this cast throws
        // ClassCastException; the detail screen gets msg_id in its bundle and is started with
        // request code 1008.
        UiSwitch.bundleRes((MsgActivity) activity, MsgConentActivity.class, new BUN().
                putString("msg_id", msg.msg_id).ok(), 1008);
    }

    public VHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.person_message_listitem, null);
        return new VHolder(itemView);
    }

    private Context activity;

    public void bindHolder(VHolder holder, int position) {
        if (null != holder) {
            Msg msg = (Msg) data.get(position);
            // Lets the swipe manager restore the open or closed state for this position on a
            // recycled row before the content is set.
            itemManager.bindView(holder.itemView, position);

            holder._TvTitle.setText(msg.getTypeName());
            holder._TvContent.setText(msg.msg_title);
            holder._TvDate.setText(msg.msg_time);
            holder._ImgIcon.setImageResource(msg.getTypeIconResId());
            // An is_read of 1 hides the unread dot; any other value, including 0, shows it.
            holder._ImgIsReaded.setVisibility(msg.is_read == 1 ? View.GONE : View.VISIBLE);
            holder._LayBody.setOnClickListener(v -> markReadAndOpen(msg, position, v));
            holder._TvDel.setOnClickListener(v -> deleteItem(holder, position, msg, v));

            // The body tap above also reports its row to the outer listener (MsgActivity keeps the
            // position for the detail's result); a click on the rest of the row reports it too.
            holder.itemView.setOnClickListener(v -> notifyItemClick(position, msg, v));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends com.aspsine.irecyclerview.IViewHolder {

        @BindView(R.id.img_icon)
        ImageView   _ImgIcon;
        @BindView(R.id.img_isReaded)
        ImageView   _ImgIsReaded;
        @BindView(R.id.lay_icon)
        FrameLayout _LayIcon;
        @BindView(R.id.tv_title)
        TextView    _TvTitle;
        @BindView(R.id.tv_content)
        TextView    _TvContent;
        @BindView(R.id.tv_date)
        TextView    _TvDate;
        @BindView(R.id.tv_del)
        TextView    _TvDel;
        @BindView(R.id.lay_body)
        RelativeLayout _LayBody;
        @BindView(R.id.swipe)
        SwipeLayout    _Swipe;

        VHolder(View itemView) {
            super(itemView);
            // A failed bind is printed and swallowed, so the holder is still created; any field
            // not assigned before the failure stays null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
