/*
 * Connects a detail row's holder to the five views of its layout and hands back an object that
 * later clears them. The bind method first creates the unbinder, which keeps a reference to the
 * holder. It then looks up each view in source by id, casts it to the field's type and stores it
 * on the holder. The returned unbinder may be used once: it sets those same five fields back to
 * null and forgets the holder.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class AgentDetailAdapter$VHolder$$ViewBinder<T extends AgentDetailAdapter.VHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup, so it refers to the same holder whose fields are
    // filled below.
    AgentDetailViewBinderUnbinder<T> binder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source; the quoted field name identifies
    // the failing field in that error.
    view = finder.findRequiredView(source, R.id.tv_name, "field '_TvName'");
    target._TvName = finder.castView(view, R.id.tv_name, "field '_TvName'");
    view = finder.findRequiredView(source, R.id.tv_value, "field '_TvValue'");
    target._TvValue = finder.castView(view, R.id.tv_value, "field '_TvValue'");
    view = finder.findRequiredView(source, R.id.tv_value_two, "field '_TvValueTwo'");
    target._TvValueTwo = finder.castView(view, R.id.tv_value_two, "field '_TvValueTwo'");
    view = finder.findRequiredView(source, R.id.lay_content, "field '_LayContent'");
    target._LayContent = finder.castView(view, R.id.lay_content, "field '_LayContent'");
    view = finder.findRequiredView(source, R.id.lay_content_two, "field '_LayContentTwo'");
    target._LayContentTwo = finder.castView(view, R.id.lay_content_two, "field '_LayContentTwo'");
    return binder;
  }

  protected AgentDetailViewBinderUnbinder<T> createUnbinder(T target) {
    return new AgentDetailViewBinderUnbinder<>(target);
  }

  protected static class AgentDetailViewBinderUnbinder<T extends AgentDetailAdapter.VHolder> implements Unbinder {
    private T target;

    protected AgentDetailViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second unbind throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned; a subclass can override it to release more.
     */
    protected void releaseViews(T target) {
      target._TvName = null;
      target._TvValue = null;
      target._TvValueTwo = null;
      target._LayContent = null;
      target._LayContentTwo = null;
    }
  }

}
