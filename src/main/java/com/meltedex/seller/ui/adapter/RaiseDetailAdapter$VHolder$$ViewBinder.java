/*
 * Resolves the img_avatar, tv_name, tv_time and lay_body views of a RaiseDetailAdapter holder's
 * source and stores them in the matching holder fields. The returned unbinder later nulls all
 * four. The unbinder is created before any view is looked up, and each view is found and cast
 * before the next.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class RaiseDetailAdapter$VHolder$$ViewBinder<T extends RaiseDetailAdapter.VHolder> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    RaiseDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field \'imgAvatar\'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field \'imgAvatar\'");
    view = finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'");
    target.tvName = finder.castView(view, R.id.tv_name, "field \'tvName\'");
    view = finder.findRequiredView(source, R.id.tv_time, "field \'tvTime\'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field \'tvTime\'");
    view = finder.findRequiredView(source, R.id.lay_body, "field \'layBody\'");
    target.layBody = finder.castView(view, R.id.lay_body, "field \'layBody\'");
    return unbinder;
  }

  protected RaiseDetailUnbinder<T> createUnbinder(T target) {
    return new RaiseDetailUnbinder<T>(target);
  }

  protected static class RaiseDetailUnbinder<T extends RaiseDetailAdapter.VHolder> implements Unbinder {
    private T target;

    protected RaiseDetailUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.imgAvatar = null;
      target.tvName = null;
      target.tvTime = null;
      target.layBody = null;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null and a further call throws, so each unbinder clears
      // its fields only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
