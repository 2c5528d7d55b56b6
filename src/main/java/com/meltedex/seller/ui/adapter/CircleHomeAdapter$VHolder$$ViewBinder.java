/*
 * Fills the five view fields of a CircleHomeAdapter.VHolder by resource id, casting each found
 * view to its field type, and returns a ViewUnbinder that sets the same five fields back to null.
 * bind is the untyped entry point; it casts target to T and forwards to bindViews.
 */
package com.meltedex.seller.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class CircleHomeAdapter$VHolder$$ViewBinder<T extends CircleHomeAdapter.VHolder>
  implements ViewBinder
{
  public Unbinder bindViews(Finder finder, T holder, Object source)
  {
    ViewUnbinder<T> unbinder = createUnbinder(holder);
    // Each findRequiredView throws when its id is missing from the source, so the layout must
    // contain all five ids. The quoted field names are the descriptions passed for that error.
    holder._Img = finder.castView(finder.findRequiredView(source, R.id.img, "field '_Img'"), R.id.img, "field '_Img'");
    holder._TvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field '_TvTitle'"), R.id.tv_title, "field '_TvTitle'");
    holder._TvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field '_TvDesc'"), R.id.tv_desc, "field '_TvDesc'");
    holder._BottomView = finder.castView(finder.findRequiredView(source, R.id.bottom_view, "field '_BottomView'"), R.id.bottom_view, "field '_BottomView'");
    holder._ItemView = finder.castView(finder.findRequiredView(source, R.id.item_view, "field '_ItemView'"), R.id.item_view, "field '_ItemView'");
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
  
  protected static class ViewUnbinder<T extends CircleHomeAdapter.VHolder>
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
      holder._TvTitle = null;
      holder._TvDesc = null;
      holder._BottomView = null;
      holder._ItemView = null;
    }
    
    @Override
    public final void unbind()
    {
      // target is cleared after release, so a second unbind throws instead of releasing the views
      // twice.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(this.target);
      this.target = null;
    }
  }
}
