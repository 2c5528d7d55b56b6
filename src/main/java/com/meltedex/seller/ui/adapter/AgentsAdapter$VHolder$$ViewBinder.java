/*
 * Connects a grid item's holder to its friend badge, image and text views, and returns an unbinder
 * that clears them. bind creates the unbinder around the holder. It then looks up each required
 * view in source by id and casts it into the matching field. The unbinder may be used once to null
 * those three fields.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class AgentsAdapter$VHolder$$ViewBinder<T extends AgentsAdapter.VHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so it holds the same holder that the lookups fill.
    AgentsViewBinderUnbinder<T> binder = createUnbinder(target);
    View view;
    // Throws if the id is missing; the quoted field name is used in that error.
    view = finder.findRequiredView(source, R.id.img_is_friend, "field '_ImgIsFriend'");
    target._ImgIsFriend = finder.castView(view, R.id.img_is_friend, "field '_ImgIsFriend'");
    view = finder.findRequiredView(source, R.id.imageview, "field '_Imageview'");
    target._Imageview = finder.castView(view, R.id.imageview, "field '_Imageview'");
    view = finder.findRequiredView(source, R.id.textvew1, "field '_Textvew1'");
    target._Textvew1 = finder.castView(view, R.id.textvew1, "field '_Textvew1'");
    return binder;
  }

  protected AgentsViewBinderUnbinder<T> createUnbinder(T target) {
    return new AgentsViewBinderUnbinder<>(target);
  }

  protected static class AgentsViewBinderUnbinder<T extends AgentsAdapter.VHolder> implements Unbinder {
    private T target;

    protected AgentsViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target._ImgIsFriend = null;
      target._Imageview = null;
      target._Textvew1 = null;
    }
  }

}
