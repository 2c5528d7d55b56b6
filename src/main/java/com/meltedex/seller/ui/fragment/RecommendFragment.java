/*
 * Shows recommended circles as a list built on BaseListFragment, with CirclePresenter loading data
 * and RecommendAdapter drawing items. As soon as the views exist, it asks the presenter to
 * refresh. Tapping a circle opens the circles screen with the circle's id, description and name in
 * a Bundle. One shared instance is reached through getInstance.
 */
package com.meltedex.seller.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.CirclesActivity;
import com.meltedex.seller.ui.adapter.RecommendAdapter;
import com.meltedex.seller.ui.base.BaseListFragment;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.presenter.CirclePresenter;
import com.meltedex.seller.ui.mvp.view.ListStateView;
import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.UiSwitch;

public class RecommendFragment extends BaseListFragment implements ListStateView
{

	private static RecommendFragment instance = null;
	private String requestParams = new String();

	/**
	 * Lazily makes a single shared instance. It does not synchronize, so callers are expected to
	 * use the main thread.
	 */
	public static RecommendFragment getInstance()
	{
		if(instance == null)
		{
			instance = new RecommendFragment();
		}
		return instance;
	}

	@Override protected void initViews(View contentView, Bundle savedInstanceState)
	{
		super.initViews(contentView, savedInstanceState);
		onError(3, null);
		((CirclePresenter)presenter).requestDataRefresh();
	}

	@Override public void initListeners()
	{

	}

	@Override public Object getRequestParams()
	{
		// The list requests always send an empty string as their parameters.
		return requestParams;
	}

	@Override public int provideContentViewId()
	{
		return R.layout.fragment_recommend;
	}

	@Override protected DataAdapter createAdapter()
	{
		return newAdapter();
	}

	@Override public BasePresenter createPresenter()
	{
		return newPresenter();
	}

	protected BaseItemAdapter newAdapter()
	{
		// The adapter gets the presenter, which is created here through createPresenter.
		return new RecommendAdapter(getContext(), presenter);
	}

	public CirclePresenter newPresenter()
	{
		return new CirclePresenter();
	}

	@Override public void onItemClick(int position, Object data, View view)
	{
		// Items are assumed to be Circle objects. The receiving screen reads the keys circle_id,
		// desc and circle_name.
		Circle circle = (Circle)data;
		Bundle bundle = new Bundle();
		bundle.putString("circle_id", circle.circle_id);
		bundle.putString("desc", circle.circle_desc);
		bundle.putString("circle_name", circle.circle_name);
		UiSwitch.bundle(getContext(), CirclesActivity.class, bundle);
	}
}
