/*
 * Base splash screen: subclasses supply the image view and the main and guide activity classes.
 * initThings reads the "isFirstIn" flag from the "first_pref" preferences and plays the splash
 * animation on the supplied view. When the animation ends, it opens the guide screen if the flag
 * is true and the main screen otherwise. Both routes start the target with CLEAR_TOP and NEW_TASK
 * and then call finishActivity.
 */
package com.torverio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torverio.R;
import com.torverio.refresh.BaseActivity;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.SPUtil;

public abstract class SplashActivity<P extends BasePresenter> extends BaseActivity<P> {


    ImageView splashView;
    private boolean isFirstIn;

    protected abstract ImageView getSplashView();

    protected abstract Class getMainActivityClass();

    protected abstract Class getGuideActivityClass();

    /**
     * 跳转主页面
     */
    private void openMainActivity() {

        // intent is not declared here; it is a field of the base class, shared by both routes.
        intent = new Intent(this, getMainActivityClass());
        /**
         * Flag：{@link Intent#FLAG_ACTIVITY_CLEAR_TOP}
         * Flag：{@link Intent#FLAG_ACTIVITY_NEW_TASK}
         */
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finishActivity();
    }

    /**
     * 跳转引导页面
     */
    private void openGuideActivity() {

        intent = new Intent(this, getGuideActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finishActivity();

    }


    protected FrameLayout createBodyView() {
        return null;
    }


    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    protected ViewGroup getBody() {
        return createBodyView();
    }


    @Override
    public void goToLoginActivity() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        splashView = getSplashView();

        // Read once, before the animation starts; this class only reads the flag and never writes
        // it.
        isFirstIn = new SPUtil(getContext()).open("first_pref").getBooleanWithTrue("isFirstIn");

        Animation alphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.splash);

        // The listener is attached right after this call; the end callback comes only after the
        // animation has run.
        splashView.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Example: isFirstIn true opens the guide class, false opens the main class.
                if (!isFirstIn) openMainActivity();
                else openGuideActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public boolean getisUseAutoLayout() {
        return false;
    }


}
