/*
 * Binds the title bar and picture list of an AddPicActivity to its fields and returns an Unbinder
 * that clears them. Each view must exist in source and is cast to its field's type; unbind nulls
 * both fields once, through clearFields.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class AddPicActivity$$ViewBinder<T extends AddPicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewBinderHolder<T> holder = createUnbinder(target);

    target._TitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
    target._PicsRv = finder.castView((View) finder.findRequiredView(source, R.id.pics_rv, "field '_PicsRv'"), R.id.pics_rv, "field '_PicsRv'");
    return holder;
  }

  /**
   * createUnbinder is protected, so a subclass can supply a holder that also clears its own
   * fields.
   */
  protected ViewBinderHolder<T> createUnbinder(T target) {
    return new ViewBinderHolder<>(target);
  }

  protected static class ViewBinderHolder<T extends AddPicActivity> implements Unbinder {
    private T target;

    protected ViewBinderHolder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target._TitleBar = null;
      target._PicsRv = null;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      target = null;
    }
  }
}
