/*
 * Binds the activity's title bar from the layout into its titleBar field and returns an unbinder
 * that clears that field again. The unbinder nulls its target after the first unbind, so a second
 * unbind throws IllegalStateException instead of touching the activity.
 */
package com.meltedex.seller.older.personcenter.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class CreateProducActivity$$ViewBinder<T extends CreateProducActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CreateProducActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this hook to clear more fields, while the final unbind() keeps the
     * already-cleared check around it.
     */
    protected void unbind(T target) {
      target.titleBar = null;
    }
  }
}
