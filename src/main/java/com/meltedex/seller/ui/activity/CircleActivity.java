/*
 * Hosts one TabFourFragment on a screen with a title bar. provideContentViewId names the layout,
 * initThings wires the title bar to this activity and adds the fragment to lay_container, and
 * createPresenter returns a ProductPresenter.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.fragment.TabFourFragment;
import com.meltedex.seller.ui.mvp.presenter.ProductPresenter;
import com.meltedex.seller.ui.mvp.view.CircleEmptyView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;

public class CircleActivity extends BaseActivity implements CircleEmptyView {
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.lay_container)
    FrameLayout _LayContainer;

    @Override

    protected int provideContentViewId() {
        return R.layout.activity_circle;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        // A fragment is added only on first creation, because after a recreate the fragment
        // manager restores the one already in the container, and adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the commit go ahead even after state has been saved,
            // but the transaction can then be lost if the activity is killed.
            getSupportFragmentManager().beginTransaction().add(R.id.lay_container, TabFourFragment.getInstance()).commitAllowingStateLoss();
        }
    }
    @Override
    public void initListeners() {

    }

    /**
     * createPresenter returns whatever this factory builds.
     */
    public ProductPresenter newPresenter() {
        return new ProductPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
