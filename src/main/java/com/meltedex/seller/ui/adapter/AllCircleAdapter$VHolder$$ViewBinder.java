/*
 * Fills the four view fields of an AllCircleAdapter.VHolder by looking up each resource id in a
 * source and casting the found view to the field's type, then returns a ViewUnbinder that later
 * nulls the same four fields. bind is the untyped entry point; it casts target to T and forwards
 * to bindViews. Each binding can be released once.
 */
package com.meltedex.seller.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class AllCircleAdapter$VHolder$$ViewBinder<T extends AllCircleAdapter.VHolder>
  implements ViewBinder
{
  public Unbinder bindViews(Finder finder, T holder, Object source)
  {
    // The unbinder is created before any lookup, so it already points at the holder.
    // findRequiredView throws when an id is absent from the source, and the quoted field name is
    // the description passed for that error.
    ViewUnbinder<T> unbinder = createUnbinder(holder);
    holder._Img = finder.castView(finder.findRequiredView(source, R.id.img, "field '_Img'"), R.id.img, "field '_Img'");
    holder._TvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field '_TvTitle'"), R.id.tv_title, "field '_TvTitle'");
    holder._ImgApply = finder.castView(finder.findRequiredView(source, R.id.img_apply, "field '_ImgApply'"), R.id.img_apply, "field '_ImgApply'");
    holder.lay_img = finder.castView(finder.findRequiredView(source, R.id.lay_img, "field 'lay_img'"), R.id.lay_img, "field 'lay_img'");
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
  
  protected static class ViewUnbinder<T extends AllCircleAdapter.VHolder>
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
      holder._ImgApply = null;
      holder.lay_img = null;
    }
    
    @Override
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(this.target);
      this.target = null;
    }
  }
}
