/*
 * Binds four views of an AddCircleActivity to its fields and returns an Unbinder that nulls them
 * again. bind looks up each view by id in source through the Finder, which requires the view to be
 * present, then casts it to the field's type; the holder keeps the target until unbind clears
 * those same fields once.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class AddCircleActivity$$ViewBinder<T extends AddCircleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewBinderHolder<T> holder = createUnbinder(target);

    target._TitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
    target._EdtContent = finder.castView((View) finder.findRequiredView(source, R.id.edt_content, "field '_EdtContent'"), R.id.edt_content, "field '_EdtContent'");
    target._PicsRv = finder.castView((View) finder.findRequiredView(source, R.id.pics_rv, "field '_PicsRv'"), R.id.pics_rv, "field '_PicsRv'");
    target._TagFlowLayout = finder.castView((View) finder.findRequiredView(source, R.id.tag_flow_layout, "field '_TagFlowLayout'"), R.id.tag_flow_layout, "field '_TagFlowLayout'");
    return holder;
  }

  /**
   * createUnbinder is protected, so a subclass can return a holder whose clearFields also clears
   * its own fields.
   */
  protected ViewBinderHolder<T> createUnbinder(T target) {
    return new ViewBinderHolder<>(target);
  }

  protected static class ViewBinderHolder<T extends AddCircleActivity> implements Unbinder {
    private T target;

    protected ViewBinderHolder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target._TitleBar = null;
      target._EdtContent = null;
      target._PicsRv = null;
      target._TagFlowLayout = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      target = null;
    }
  }
}
