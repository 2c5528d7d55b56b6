/*
 * Looks up the three views of a comment row by resource id, casts each one and stores it in the
 * matching field of a CommentAdapterAdapter.VHolder. It then returns an unbinder that sets those
 * same fields back to null. bind is the untyped entry point: it casts the target and delegates to
 * bindViews, which creates the unbinder through createUnbinder before any view is found. The
 * unbinder keeps the target only until unbind, which may run once.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meltedex.seller.R;

public class CommentAdapterAdapter$VHolder$$ViewBinder<T extends CommentAdapterAdapter.VHolder> implements butterknife.internal.ViewBinder {
  public Unbinder bindViews(butterknife.internal.Finder finder, T target, Object source) {
    CommentVHolderUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name
    // labels that failure.
    view = finder.castView(finder.findRequiredView(source, R.id.img_avatar, "field '_ImgAvatar'"), R.id.img_avatar, "field '_ImgAvatar'");
    target._ImgAvatar = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field '_TvContent'"), R.id.tv_content, "field '_TvContent'");
    target._TvContent = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field '_TvTime'"), R.id.tv_time, "field '_TvTime'");
    target._TvTime = (TextView) view;
    return unbinder;
  }

  protected CommentVHolderUnbinder<T> createUnbinder(T target) {
    return new CommentVHolderUnbinder<>(target);
  }

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class CommentVHolderUnbinder<T extends CommentAdapterAdapter.VHolder> implements Unbinder {
    private T target;

    protected CommentVHolderUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target._ImgAvatar = null;
      target._TvContent = null;
      target._TvTime = null;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null right after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
