/*
 * Looks up the required pic view in a PicAdapter holder's source and stores it in the holder's
 * _Pic field, returning an unbinder that can later null that field again. The unbinder is created
 * before any view is resolved, so it holds the same target the field was written on.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class PicAdapter$VHolder$$ViewBinder<T extends PicAdapter.VHolder> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    PicViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pic, "field \'_Pic\'");
    target._Pic = finder.castView(view, R.id.pic, "field \'_Pic\'");
    return unbinder;
  }

  protected PicViewUnbinder<T> createUnbinder(T target) {
    return new PicViewUnbinder<T>(target);
  }

  protected static class PicViewUnbinder<T extends PicAdapter.VHolder> implements Unbinder {
    private T target;

    protected PicViewUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target._Pic = null;
    }

    @Override
    public final void unbind() {
      // A target of null marks bindings as already cleared, so a second unbind call throws instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
