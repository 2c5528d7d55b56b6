/*
 * Finds the image and text views of a store grid cell by id, casts them, and assigns them to
 * _Imageview and _Textvew1 on a FactoryGridAdapterAdapter.VHolder. It returns an unbinder that
 * later sets both fields back to null. bind casts the untyped target and delegates to bindViews,
 * and createUnbinder is the hook that builds the unbinder before any view is looked up.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meltedex.seller.R;

public class FactoryGridAdapterAdapter$VHolder$$ViewBinder<T extends FactoryGridAdapterAdapter.VHolder> implements butterknife.internal.ViewBinder {
  public Unbinder bindViews(butterknife.internal.Finder finder, T target, Object source) {
    FactoryGridVHolderUnbinder unbinder = createUnbinder(target);
    View view;
    // If either id is missing from the source view, findRequiredView fails and names the field in
    // its message.
    view = finder.castView(finder.findRequiredView(source, R.id.imageview, "field '_Imageview'"), R.id.imageview, "field '_Imageview'");
    target._Imageview = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.textvew1, "field '_Textvew1'"), R.id.textvew1, "field '_Textvew1'");
    target._Textvew1 = (TextView) view;
    return unbinder;
  }

  protected FactoryGridVHolderUnbinder<T> createUnbinder(T target) {
    return new FactoryGridVHolderUnbinder<>(target);
  }

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class FactoryGridVHolderUnbinder<T extends FactoryGridAdapterAdapter.VHolder> implements Unbinder {
    private T target;

    protected FactoryGridVHolderUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target._Imageview = null;
      target._Textvew1 = null;
    }

    @Override
    public final void unbind() {
      // This guards against a second unbind, since target is nulled as soon as the fields are
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
