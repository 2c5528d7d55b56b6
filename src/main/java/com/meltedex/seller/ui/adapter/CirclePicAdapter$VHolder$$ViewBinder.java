/*
 * Binds the img view into CirclePicAdapter.VHolder._Img and returns a ViewUnbinder that sets the
 * field back to null. bind casts its untyped target and forwards to bindViews.
 */
package com.meltedex.seller.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class CirclePicAdapter$VHolder$$ViewBinder<T extends CirclePicAdapter.VHolder>
  implements ViewBinder
{
  public Unbinder bindViews(Finder finder, T holder, Object source)
  {
    ViewUnbinder<T> unbinder = createUnbinder(holder);
    // findRequiredView throws when img is absent from the source. The quoted field name is the
    // description passed for that error.
    holder._Img = finder.castView(finder.findRequiredView(source, R.id.img, "field '_Img'"), R.id.img, "field '_Img'");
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
  
  protected static class ViewUnbinder<T extends CirclePicAdapter.VHolder>
    implements Unbinder
  {
    private T target;
    
    protected ViewUnbinder(T target)
    {
      this.target = target;
    }
    
    protected void releaseViews(T holder)
    {
      holder._Img = null;
    }
    
    @Override
    public final void unbind()
    {
      // After the first unbind, target is null, so any later call throws.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(this.target);
      this.target = null;
    }
  }
}
