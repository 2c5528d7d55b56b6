/*
 * Connects an album item's holder to its image, count label and name label, and returns an
 * unbinder that clears them. bind creates the unbinder around the holder, then finds each required
 * view by id in source and casts it into its field. unbind may be called once, to null those three
 * fields.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class AlbumAdapter$VHolder$$ViewBinder<T extends AlbumAdapter.VHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built first so it references the holder whose fields are filled below.
    AlbumViewBinderUnbinder<T> binder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and the message names the field.
    view = finder.findRequiredView(source, R.id.img, "field '_Img'");
    target._Img = finder.castView(view, R.id.img, "field '_Img'");
    view = finder.findRequiredView(source, R.id.tv_count, "field '_TvCount'");
    target._TvCount = finder.castView(view, R.id.tv_count, "field '_TvCount'");
    view = finder.findRequiredView(source, R.id.tv, "field '_Tv'");
    target._Tv = finder.castView(view, R.id.tv, "field '_Tv'");
    return binder;
  }

  protected AlbumViewBinderUnbinder<T> createUnbinder(T target) {
    return new AlbumViewBinderUnbinder<>(target);
  }

  protected static class AlbumViewBinderUnbinder<T extends AlbumAdapter.VHolder> implements Unbinder {
    private T target;

    protected AlbumViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target._Img = null;
      target._TvCount = null;
      target._Tv = null;
    }
  }

}
