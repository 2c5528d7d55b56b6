/*
 * Butter Knife view binder for LoginActivity. bind hands off to bindViews, which looks up eleven
 * required views by id (the two text fields, the text links, the buttons, the background group,
 * the back image and the show-password checkbox), casts each one to its field type and assigns it
 * to the activity. The returned BindingHolder keeps the activity until unbind, which nulls the
 * same eleven fields and then forgets the target. A second unbind throws.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.torverio.widget.CbShowPwd;
import com.torverio.widget.TextField;

public class LoginActivity$$ViewBinder<T extends com.meltedex.seller.ui.activity.LoginActivity>
        implements
            ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }

    /**
     * Each lookup is followed by a cast to the field's declared type. If a required id is missing
     * from the inflated layout, the lookup fails and names the field in its message.
     */
    public Unbinder bindViews(Finder finder, T target, Object source) {
        BindingHolder holder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.login_user, "field '_LoginUser'");
        target._LoginUser = (TextField) finder.castView(view, R.id.login_user, "field '_LoginUser'");
        view = finder.findRequiredView(source, R.id.login_pwd, "field '_LoginPwd'");
        target._LoginPwd = (TextField) finder.castView(view, R.id.login_pwd, "field '_LoginPwd'");
        view = finder.findRequiredView(source, R.id.login_whith_sms, "field '_LoginWhithSms'");
        target._LoginWhithSms = (TextView) finder.castView(view, R.id.login_whith_sms,
                "field '_LoginWhithSms'");
        view = finder.findRequiredView(source, R.id.login_forget, "field '_LoginForget'");
        target._LoginForget = (TextView) finder.castView(view, R.id.login_forget, "field '_LoginForget'");
        view = finder.findRequiredView(source, R.id.login_login, "field '_LoginLogin'");
        target._LoginLogin = (TextView) finder.castView(view, R.id.login_login, "field '_LoginLogin'");
        view = finder.findRequiredView(source, R.id.login_register, "field '_LoginRegister'");
        target._LoginRegister = (Button) finder.castView(view, R.id.login_register, "field '_LoginRegister'");
        view = finder.findRequiredView(source, R.id.img_other_login_wechat, "field '_ImgOtherLoginWechat'");
        target._ImgOtherLoginWechat = (ImageView) finder.castView(view, R.id.img_other_login_wechat,
                "field '_ImgOtherLoginWechat'");
        view = finder.findRequiredView(source, R.id.img_other_login_sms, "field '_ImgOtherLoginSms'");
        target._ImgOtherLoginSms = (ImageView) finder.castView(view, R.id.img_other_login_sms,
                "field '_ImgOtherLoginSms'");
        // The lay_bg and img_back views go into fields without the underscore prefix; the names
        // here must match LoginActivity exactly.
        view = finder.findRequiredView(source, R.id.lay_bg, "field 'layBg'");
        target.layBg = (ViewGroup) finder.castView(view, R.id.lay_bg, "field 'layBg'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The custom checkbox type must match the class of the view in the layout, or castView
        // fails.
        view = finder.findRequiredView(source, R.id.cb_show_pwd, "field '_CbShowPwd'");
        target._CbShowPwd = (CbShowPwd) finder.castView(view, R.id.cb_show_pwd, "field '_CbShowPwd'");
        return holder;
    }

    /**
     * Protected so a subclass binder can supply its own holder.
     */
    protected BindingHolder<T> createUnbinder(T target) {
        return new BindingHolder(target);
    }

    protected static class BindingHolder<T extends com.meltedex.seller.ui.activity.LoginActivity>
            implements
            Unbinder {
        private T target;

        protected BindingHolder(T target) {
            this.target = target;
        }

        /**
         * Each field set in bindViews must also be cleared here, or the activity keeps references
         * to its views after unbinding.
         */
        protected void unbindViews(T target) {
            target._LoginUser = null;
            target._LoginPwd = null;
            target._LoginWhithSms = null;
            target._LoginForget = null;
            target._LoginLogin = null;
            target._LoginRegister = null;
            target._ImgOtherLoginWechat = null;
            target._ImgOtherLoginSms = null;
            target.layBg = null;
            target.imgBack = null;
            target._CbShowPwd = null;
        }

        /**
         * target is cleared after the fields, so the null check turns a repeated unbind into an
         * IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews((T) target);
            this.target = null;
        }
    }
}
