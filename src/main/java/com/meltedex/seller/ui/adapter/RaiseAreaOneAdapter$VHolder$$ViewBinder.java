/*
 * Resolves the lay_body, tv_name and img_more views of a RaiseAreaOneAdapter holder's source and
 * stores them in the matching holder fields. The returned unbinder nulls the same three fields.
 * Views are resolved one by one, each found and then cast, so the fields are written in the order
 * they appear here.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class RaiseAreaOneAdapter$VHolder$$ViewBinder<T extends RaiseAreaOneAdapter.VHolder> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    RaiseAreaOneUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lay_body, "field \'layBody\'");
    target.layBody = finder.castView(view, R.id.lay_body, "field \'layBody\'");
    view = finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'");
    target.tvName = finder.castView(view, R.id.tv_name, "field \'tvName\'");
    view = finder.findRequiredView(source, R.id.img_more, "field \'imgMore\'");
    target.imgMore = finder.castView(view, R.id.img_more, "field \'imgMore\'");
    return unbinder;
  }

  protected RaiseAreaOneUnbinder<T> createUnbinder(T target) {
    return new RaiseAreaOneUnbinder<T>(target);
  }

  protected static class RaiseAreaOneUnbinder<T extends RaiseAreaOneAdapter.VHolder> implements Unbinder {
    private T target;

    protected RaiseAreaOneUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.layBody = null;
      target.tvName = null;
      target.imgMore = null;
    }

    @Override
    public final void unbind() {
      // Only the first unbind clears the fields; after that target is null and any further call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
