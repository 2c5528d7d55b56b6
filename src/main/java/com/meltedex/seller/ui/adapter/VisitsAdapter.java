/*
 * Lists Visit records, showing each member's avatar, name and visit_date. The date label and its
 * top line appear only on the first row of each run of equal dates. createHolder inflates
 * item_visits into a VHolder whose Butter Knife fields bindHolder fills from data. Row clicks go
 * through VisitClickListener to notifyItemClick, which forwards the position, the Visit and the
 * view to the listener set on the base adapter, if there is one.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Visit;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.glide.GlideCircleTransform;
import com.torverio.widget.LineView;

public class VisitsAdapter extends BaseItemAdapter<Visit, IViewHolder> {


  public VisitsAdapter(Context context) {
    super(context);
  }

  @Override public IViewHolder createHolder(ViewGroup parent, int viewType) {
    // Inflating with a null parent means the layout_ attributes on the root of item_visits are not
    // applied to the row.
    View view = LayoutInflater.from(context).inflate(R.layout.item_visits, null);
    return new VHolder(view);
  }

  @Override public void bindHolder(IViewHolder holder, final int position) {
    // A null holder is skipped. Otherwise the cast assumes every holder came from createHolder.
    if (holder == null) return;
    final VHolder vHolder = (VHolder) holder;
    final Visit item = data.get(position);
    // This is -1 for the first row, which has no row above it to compare with.
    int prePos = position - 1;
    // The first row always shows the date header.
    if (position == 0) {
      vHolder._LineTop.setVisibility(View.VISIBLE);
      vHolder._TvDate.setVisibility(View.VISIBLE);
    }
    // 跟上个的时间一样
    if (prePos >= 0) {
      Visit preData = data.get(prePos);
      // Visibility is set in both branches because holders are reused. For example, dates A, A, B
      // give visible, gone, visible, and a recycled holder whose header was gone is made visible
      // again.
      if (preData.visit_date.equals(item.visit_date)) {
        vHolder._LineTop.setVisibility(View.GONE);
        vHolder._TvDate.setVisibility(View.GONE);
      } else {
        vHolder._LineTop.setVisibility(View.VISIBLE);
        vHolder._TvDate.setVisibility(View.VISIBLE);
      }
    }


    // The position and the Visit are captured at bind time. A later click reports those values,
    // and the next bind replaces this listener.
    vHolder.itemView.setOnClickListener(VisitClickListener.create(this, position, item));
    // Glide loads member_avatar as a bitmap, center-crops it, caches it on disk with
    // DiskCacheStrategy.ALL and applies GlideCircleTransform before setting it into _Img.
    Glide.with(context)
        .load(item.member_avatar)
        .asBitmap()
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(new GlideCircleTransform(context))
        .into(vHolder._Img);

    // 设置属性

    vHolder._TvDate.setText(item.visit_date);
    // The date text is set even on rows where _TvDate was just hidden, so it is already correct if
    // a later bind makes it visible.
    vHolder._TvName.setText(item.member_name);

  }

  /**
   * VisitClickListener calls this. If no item listener has been set, the click is dropped without
   * any effect.
   */
  final void notifyItemClick(int i, Visit item, View v) {
    if (null != mOnItemClickListener) {
      mOnItemClickListener.onItemClick(i, item, v);
    }
  }

  /**
   * The fields must stay non-private because VisitsAdapter$VHolder$$ViewBinder assigns and clears
   * them directly. The constructor binds them, so they are set before bindHolder reads them.
   */
  static class VHolder extends IViewHolder {
    @BindView(R.id.img) ImageView _Img;
    @BindView(R.id.tv_name) TextView _TvName;
    @BindView(R.id.tv_date) TextView _TvDate;
    @BindView(R.id.line_top) LineView _LineTop;

    VHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
