/*
 * Binds the eight personal-center views of a TabThreeFragment by layout id and clears them again
 * on unbind. bind casts the untyped target and calls bindViews, which makes the unbinder before
 * any lookup, fills each field through findRequiredView and castView, and returns that unbinder.
 * Every field set in bindViews is nulled in releaseViews, so both lists must change together when
 * a view is added or removed.
 */
package com.meltedex.seller.ui.fragment;

import butterknife.Unbinder;

import com.meltedex.seller.R;

public class TabThreeFragment$$ViewBinder<T extends TabThreeFragment> implements butterknife.internal.ViewBinder {
  protected TabThreeUnbinder<T> createUnbinder(T target) {
    return new TabThreeUnbinder<>(target);
  }

  public Unbinder bindViews(butterknife.internal.Finder finder, T target, Object source) {
    // The unbinder exists before the lookups. If a required view is absent, the exception
    // propagates out of bindViews and no unbinder is returned.
    TabThreeUnbinder<T> unbinder = createUnbinder(target);
    target._PersoncenterHead = finder.castView(finder.findRequiredView(source, R.id.personcenter_head, "field '_PersoncenterHead'"), R.id.personcenter_head, "field '_PersoncenterHead'");
    target._PersoncenterName = finder.castView(finder.findRequiredView(source, R.id.personcenter_name, "field '_PersoncenterName'"), R.id.personcenter_name, "field '_PersoncenterName'");
    target._PersoncenterDengji = finder.castView(finder.findRequiredView(source, R.id.personcenter_dengji, "field '_PersoncenterDengji'"), R.id.personcenter_dengji, "field '_PersoncenterDengji'");
    target._PersoncenterSign = finder.castView(finder.findRequiredView(source, R.id.personcenter_sign, "field '_PersoncenterSign'"), R.id.personcenter_sign, "field '_PersoncenterSign'");
    target._PersoncenterMessage = finder.castView(finder.findRequiredView(source, R.id.personcenter_message, "field '_PersoncenterMessage'"), R.id.personcenter_message, "field '_PersoncenterMessage'");
    target._MeList = finder.castView(finder.findRequiredView(source, R.id.me_list, "field '_MeList'"), R.id.me_list, "field '_MeList'");
    // tv_msg_count is bound into a RedCircleTextView field, so castView succeeds only if the
    // layout's view is of that type.
    target.redCircleTextView = finder.castView(finder.findRequiredView(source, R.id.tv_msg_count, "field 'redCircleTextView'"), R.id.tv_msg_count, "field 'redCircleTextView'");
    target._LayUserInfo = finder.castView(finder.findRequiredView(source, R.id.lay_user_info, "field '_LayUserInfo'"), R.id.lay_user_info, "field '_LayUserInfo'");
    return unbinder;
  }

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class TabThreeUnbinder<T extends TabThreeFragment> implements Unbinder {
    private T target;

    protected TabThreeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Each unbinder can unbind once: it clears the fields through releaseViews, then drops the
      // target, and a repeat call throws.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * releaseViews is protected and not final, so a subclass of the unbinder can clear extra
     * fields, while unbind itself stays final.
     */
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
