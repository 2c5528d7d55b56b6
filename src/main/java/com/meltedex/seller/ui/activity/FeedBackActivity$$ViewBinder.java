/*
 * Binds nine views of a FeedBackActivity: the title bar, four check-box layouts, the content and
 * contact fields, the submit button and the single-choice selector. Each is looked up by resource
 * id and cast to its field's type. The returned holder nulls the same nine fields in clearViews,
 * so any view bound here needs a matching line there, or the activity keeps its reference after
 * unbind. Every lookup uses findRequiredView, so a missing id makes bind fail, and unbind() may
 * run only once before it throws.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  public Unbinder bindViews(Finder finder, T target, Object source) {
    // Created first and returned last; it keeps the target whose fields unbind will later clear.
    BindingHolder bindingHolder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    view = finder.findRequiredView(source, R.id.rbtn_one, "field '_RbtnOne'");
    target._RbtnOne = finder.castView(view, R.id.rbtn_one, "field '_RbtnOne'");
    view = finder.findRequiredView(source, R.id.rbtn_two, "field '_RbtnTwo'");
    target._RbtnTwo = finder.castView(view, R.id.rbtn_two, "field '_RbtnTwo'");
    view = finder.findRequiredView(source, R.id.rbtn_three, "field '_RbtnThree'");
    target._RbtnThree = finder.castView(view, R.id.rbtn_three, "field '_RbtnThree'");
    view = finder.findRequiredView(source, R.id.rbtn_four, "field '_RbtnFour'");
    target._RbtnFour = finder.castView(view, R.id.rbtn_four, "field '_RbtnFour'");
    view = finder.findRequiredView(source, R.id.edt_content, "field '_EdtContent'");
    target._EdtContent = finder.castView(view, R.id.edt_content, "field '_EdtContent'");
    view = finder.findRequiredView(source, R.id.edt_contact, "field '_EdtContact'");
    target._EdtContact = finder.castView(view, R.id.edt_contact, "field '_EdtContact'");
    view = finder.findRequiredView(source, R.id.btn_submmit, "field '_BtnSubmmit'");
    target._BtnSubmmit = finder.castView(view, R.id.btn_submmit, "field '_BtnSubmmit'");
    view = finder.findRequiredView(source, R.id.checkboxlayoutsinglecheckview, "field 'checkboxlayoutsinglecheckview'");
    target.checkboxlayoutsinglecheckview = finder.castView(view, R.id.checkboxlayoutsinglecheckview, "field 'checkboxlayoutsinglecheckview'");
    return bindingHolder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder,target,source);
  }

  protected static class BindingHolder<T extends FeedBackActivity> implements Unbinder {
    private T target;

    protected BindingHolder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target._TitleBar = null;
      target._RbtnOne = null;
      target._RbtnTwo = null;
      target._RbtnThree = null;
      target._RbtnFour = null;
      target._EdtContent = null;
      target._EdtContact = null;
      target._BtnSubmmit = null;
      target.checkboxlayoutsinglecheckview = null;
    }

    @Override
    public final void unbind() {
      // A null target marks a holder that was already cleared, so this rejects a second unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
