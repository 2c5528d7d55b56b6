package com.meltedex.seller.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meltedex.seller.R;
import com.torverio.widget.RedCircleTextView;

public class TabThreeFragment$$ViewBinder<T extends TabThreeFragment> implements butterknife.internal.ViewBinder {
  protected TabThreeUnbinder<T> createUnbinder(T target) {
    return new TabThreeUnbinder<>(target);
  }

  public Unbinder bindViews(butterknife.internal.Finder finder, T target, Object source) {
    TabThreeUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the view id and a field label. Both must match the layout and the field
    // declared in TabThreeFragment.
    target._PersoncenterHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.personcenter_head, "field '_PersoncenterHead'"), R.id.personcenter_head, "field '_PersoncenterHead'");
    target._PersoncenterName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.personcenter_name, "field '_PersoncenterName'"), R.id.personcenter_name, "field '_PersoncenterName'");
    target._PersoncenterDengji = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.personcenter_dengji, "field '_PersoncenterDengji'"), R.id.personcenter_dengji, "field '_PersoncenterDengji'");
    target._PersoncenterSign = (Button) finder.castView((View) finder.findRequiredView(source, R.id.personcenter_sign, "field '_PersoncenterSign'"), R.id.personcenter_sign, "field '_PersoncenterSign'");
    target._PersoncenterMessage = (Button) finder.castView((View) finder.findRequiredView(source, R.id.personcenter_message, "field '_PersoncenterMessage'"), R.id.personcenter_message, "field '_PersoncenterMessage'");
    target._MeList = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.me_list, "field '_MeList'"), R.id.me_list, "field '_MeList'");
    // redCircleTextView is bound to tv_msg_count. The ids do not follow the field names, so check
    // the layout before renaming.
    target.redCircleTextView = (RedCircleTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_count, "field 'redCircleTextView'"), R.id.tv_msg_count, "field 'redCircleTextView'");
    target._LayUserInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lay_user_info, "field '_LayUserInfo'"), R.id.lay_user_info, "field '_LayUserInfo'");
    return unbinder;
  }

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindViews(finder, (T) (TabThreeFragment) target, source);
  }

  protected static class TabThreeUnbinder<T extends TabThreeFragment> implements Unbinder {
    private T target;

    protected TabThreeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once. After the first call the target is null, and a repeat throws
      // IllegalStateException.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target._PersoncenterHead = null;
      target._PersoncenterName = null;
      target._PersoncenterDengji = null;
      target._PersoncenterSign = null;
      target._PersoncenterMessage = null;
      target._MeList = null;
      target.redCircleTextView = null;
      target._LayUserInfo = null;
    }
  }
}
