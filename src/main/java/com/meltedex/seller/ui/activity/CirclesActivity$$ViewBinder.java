/*
 * Looks up each of the nine views that CirclesActivity uses by its resource id, casts it to the
 * field's type and stores it on the activity, then returns an unbinder that nulls the same fields.
 * bind is the untyped entry point: it casts the target and delegates to bindViews. bindViews gets
 * its unbinder from createUnbinder before any lookup. The unbinder holds the activity until unbind
 * is called once.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class CirclesActivity$$ViewBinder<T extends CirclesActivity> implements ViewBinder {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the
   * source's layout, so dropping any of these ids from the layout breaks binding for the whole
   * screen instead of leaving one field null.
   */
  public Unbinder bindViews(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nav_back, "field '_NavBack'");
    target._NavBack = finder.castView(view, R.id.nav_back, "field '_NavBack'");
    view = finder.findRequiredView(source, R.id.nav_title, "field '_NavTitle'");
    target._NavTitle = finder.castView(view, R.id.nav_title, "field '_NavTitle'");
    view = finder.findRequiredView(source, R.id.nav_right, "field '_NavRight'");
    target._NavRight = finder.castView(view, R.id.nav_right, "field '_NavRight'");
    view = finder.findRequiredView(source, R.id.head_layout, "field '_HeadLayout'");
    target._HeadLayout = finder.castView(view, R.id.head_layout, "field '_HeadLayout'");
    view = finder.findRequiredView(source, R.id.edt_comment, "field '_EdtComment'");
    target._EdtComment = finder.castView(view, R.id.edt_comment, "field '_EdtComment'");
    view = finder.findRequiredView(source, R.id.btn_submmit, "field '_BtnSubmmit'");
    target._BtnSubmmit = finder.castView(view, R.id.btn_submmit, "field '_BtnSubmmit'");
    view = finder.findRequiredView(source, R.id.lay_cmment, "field '_LayCmment'");
    target._LayCmment = finder.castView(view, R.id.lay_cmment, "field '_LayCmment'");
    view = finder.findRequiredView(source, R.id.head_nav, "field '_HeadNav'");
    target._HeadNav = finder.castView(view, R.id.head_nav, "field '_HeadNav'");
    view = finder.findRequiredView(source, R.id.tv_bg, "field 'tvBg'");
    target.tvBg = finder.castView(view, R.id.tv_bg, "field 'tvBg'");
    return unbinder;
  }

  /**
   * Protected and typed to the generic parameter so that a subclass binder can return an unbinder
   * that also clears its own extra fields.
   */
  protected CirclesViewUnbinder<T> createUnbinder(T target) {
    return new CirclesViewUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }


  protected static class CirclesViewUnbinder<T extends CirclesActivity> implements Unbinder {
    private T target;

    protected CirclesViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws; each binding must be
      // unbound exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Must list the same fields that bindViews assigns, so that after unbinding the activity no
     * longer references any of its views.
     */
    protected void unbindViews(T target) {
      target._NavBack = null;
      target._NavTitle = null;
      target._NavRight = null;
      target._HeadLayout = null;
      target._EdtComment = null;
      target._BtnSubmmit = null;
      target._LayCmment = null;
      target._HeadNav = null;
      target.tvBg = null;
    }
  }


}
