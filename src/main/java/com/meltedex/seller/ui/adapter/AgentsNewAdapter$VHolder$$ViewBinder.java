/*
 * Connects a new-style agent item's holder to its badge, image and two text views, and returns an
 * unbinder that clears them. bind creates the unbinder first, then finds each required view in
 * source by id and casts it into the matching field. Calling unbind once nulls all four fields; a
 * second call throws.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class AgentsNewAdapter$VHolder$$ViewBinder<T extends AgentsNewAdapter.VHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Holds the same holder that the four lookups below fill.
    AgentsNewViewBinderUnbinder<T> binder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_is_friend, "field '_ImgIsFriend'");
    target._ImgIsFriend = finder.castView(view, R.id.img_is_friend, "field '_ImgIsFriend'");
    view = finder.findRequiredView(source, R.id.imageview, "field '_Imageview'");
    target._Imageview = finder.castView(view, R.id.imageview, "field '_Imageview'");
    view = finder.findRequiredView(source, R.id.textvew1, "field '_Textvew1'");
    target._Textvew1 = finder.castView(view, R.id.textvew1, "field '_Textvew1'");
    // The field is named textvew2 with no leading underscore, and the error text uses that name.
    view = finder.findRequiredView(source, R.id.textvew2, "field 'textvew2'");
    target.textvew2 = finder.castView(view, R.id.textvew2, "field 'textvew2'");
    return binder;
  }

  protected AgentsNewViewBinderUnbinder<T> createUnbinder(T target) {
    return new AgentsNewViewBinderUnbinder<>(target);
  }

  protected static class AgentsNewViewBinderUnbinder<T extends AgentsNewAdapter.VHolder> implements Unbinder {
    private T target;

    protected AgentsNewViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after the first unbind, so repeating the call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind set.
     */
    protected void releaseViews(T target) {
      target._ImgIsFriend = null;
      target._Imageview = null;
      target._Textvew1 = null;
      target.textvew2 = null;
    }
  }

}
