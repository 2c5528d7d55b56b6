/*
 * Binds the single tv_name view into AreaSelectAdapter.VHolder._TvTitle and returns a ViewUnbinder
 * that clears it again. bind casts its untyped target and forwards to bindViews.
 */
package com.meltedex.seller.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class AreaSelectAdapter$VHolder$$ViewBinder<T extends AreaSelectAdapter.VHolder>
  implements ViewBinder
{
  public Unbinder bindViews(Finder finder, T holder, Object source)
  {
    ViewUnbinder<T> unbinder = createUnbinder(holder);
    // findRequiredView throws when tv_name is absent from the source. The quoted field name is the
    // description passed for that error.
    holder._TvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field '_TvTitle'"), R.id.tv_name, "field '_TvTitle'");
    return unbinder;
  }
  
  protected ViewUnbinder<T> createUnbinder(T holder)
  {
    return new ViewUnbinder<>(holder);
  }
  
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return bindViews(finder, (T) target, source);
  }
  
  protected static class ViewUnbinder<T extends AreaSelectAdapter.VHolder>
    implements Unbinder
  {
    private T target;
    
    protected ViewUnbinder(T target)
    {
      this.target = target;
    }
    
    protected void releaseViews(T holder)
    {
      holder._TvTitle = null;
    }
    
    @Override
    public final void unbind()
    {
      // A second unbind finds target null and throws, so each binding can be released only once.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(this.target);
      this.target = null;
    }
  }
}
