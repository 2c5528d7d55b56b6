/*
 * Shows a sectioned, scrollable city list with a touch sidebar and a floating bubble, and fetches
 * the city data when none is available. onCreateView builds the views and the adapter chosen by
 * initAdapter, then onViewCreated runs loadCities before the onViewReady hook. When loadCityData
 * yields no cities, a request is sent with this fragment as its callback. onSuccess hands the JSON
 * to SaveCityRunnable on a new thread, which calls cacheCities. cacheCities then posts
 * RefreshCitiesRunnable to the UI thread to run loadCities again. Subclasses supply the data map
 * and the adapter.
 */
package com.meltedex.seller.ui.activity.sectionactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.welralia.API;
import com.meltedex.seller.R;
import com.torverio.app.callback.Callbacks;
import com.torverio.utils.SPUtil;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.DialogHelper;
import com.torverio.widget.sidebar.EasyFloatingImageView;
import com.torverio.widget.sidebar.EasyRecyclerViewSidebar;
import com.torverio.widget.sidebar.section.ImageSection;
import com.torverio.widget.sidebar.section.LetterSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseCityFragment extends Fragment implements Callbacks.RequestCallback, EasyRecyclerViewSidebar.OnTouchSectionListener {

    private IRecyclerView recyclerView;
    private EasyRecyclerViewSidebar sidebar;
    private TextView floatingText;
    private EasyFloatingImageView floatingImage;
    private View rootView;
    /**
     * Created by initAdapter during onCreateView, so it is null until the view exists; subclasses
     * attach click listeners to it in onViewReady.
     */
    public SectionAdapter adapter;
    /**
     * Replaced by loadCityData on each loadCities; the keys read are "cityes" for the list rows
     * and "hotCityes" for the header.
     */
    private HashMap<String, ArrayList<City2>> cityMap = new HashMap<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
      savedInstanceState) {
        // 初始化View
        rootView = inflater.inflate(R.layout.activity_section, container, false);
        // initViews reads rootView, so it must run after the inflate above.
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Data is loaded before onViewReady, so subclass hooks get an adapter that may already
        // hold the items.
        loadCities();
        onViewReady();
    }

    private void scrollToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Offset 0 puts the target row at the top of the list rather than just into view; the cast
        // requires the list to use a LinearLayoutManager.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onSuccess(final String json, String url) {
        // Caching runs on a new thread so the preference writes stay off the calling thread; the
        // dialog closes right away without waiting for it.
        new Thread(SaveCityRunnable.create(this, json)).start();
        DialogHelper.dismissProgressDialog();
    }

    @Override
    public void onFail(Exception ex) {
        // On failure only the progress dialog closes; the list stays as it was and nothing
        // retries.
        DialogHelper.dismissProgressDialog();
    }

    void cacheCities(String json) {
        FragmentActivity activity = getActivity();
        // Skips caching when the fragment is no longer attached, for example if it was removed
        // before the request finished.
        if (activity == null) return;
        // Stores the raw JSON and, separately, the save time in milliseconds; the two writes go to
        // different preference files.
        new SPUtil(activity).open("json_data").putString("citys", json);
        new SPUtil(activity).open("file").putLong
                ("saveCity", System.currentTimeMillis());

        // loadCities touches views and the adapter, so it is posted back to the UI thread instead
        // of being run on this worker thread.
        activity.runOnUiThread(RefreshCitiesRunnable.create(this));
    }
    /**
     * 初始化View
     */
    private void initViews() {
        this.recyclerView = (IRecyclerView) rootView.findViewById(R.id.section_rv);
        this.sidebar = (EasyRecyclerViewSidebar) rootView.findViewById(R.id.section_sidebar);
        this.floatingText = (TextView) rootView.findViewById(R.id.section_floating_tv);
        this.floatingImage = (EasyFloatingImageView) rootView.findViewById(R.id.section_floating_iv);
        RelativeLayout floatingRL = (RelativeLayout) rootView.findViewById(R.id.section_floating_rl);
        // The adapter must exist before it is set on the list; subclasses choose its type by
        // overriding initAdapter.
        initAdapter();
        if (recyclerView != null) recyclerView.setAdapter(this.adapter);
        // The sidebar shows the floating container while it is touched and reports the touched
        // section to this fragment through the listener.
        this.sidebar.setFloatView(floatingRL);
        this.sidebar.setOnTouchSectionListener(this);

    }

    protected void onViewReady() {
    }

    final void loadCities() {
        cityMap = loadCityData();
        List<City2> cityes = cityMap.get("cityes");

        // A null or empty list means a fetch: a progress dialog is shown, and API.getCityes
        // reports back to onSuccess or onFail.
        if (cityes == null || cityes.size() <= 0) {
            DialogHelper.showProgressDialog(getContext(), "获取数据...");
            API.getCityes(rootView.getContext(), this, "getCityes");
        } else {
            //设置列表数据 (row 0 is the hot-city header, so it gets a header row of its own)
            City2 header = new City2();
            header.header = true;
            // The header item is inserted into the same list object held in cityMap, so the map
            // and the adapter share that list.
            cityes.add(0, header);
            adapter.replaceItems(cityes);
            adapter.notifyDataSetChanged();
            // Sections are built from the adapter's items, so this must follow replaceItems; for
            // example, a header followed by cities under A and B gives an image section plus A and
            // B.
            this.sidebar.setSections(adapter.buildSidebarSections());
        }
        ArrayList<City2> hotCityes = cityMap.get("hotCityes");
        // Hot cities are handed over on both branches, and are null if the map lacks the key.
        adapter.setHotCities(hotCityes);
    }


    public void initAdapter() {
        this.adapter = new HeaderSectionAdapter();
    }


    /**
     * 滑动Sidebar触发的事件, 侧边的字母栏中
     *
     * @param sectionedPosition SectionHeader的位置
     */
    @Override
    public void onTouchImageSection(int sectionedPosition, ImageSection section) {
        floatingText.setVisibility(View.INVISIBLE);
        floatingImage.setVisibility(View.VISIBLE);
        // Both listed image types are passed straight through; any other value leaves the bubble's
        // current image type as it was.
        switch (section.imageType) {
            case EasyFloatingImageView.TYPE_CIRCLE:
                floatingImage.setImageType(EasyFloatingImageView.TYPE_CIRCLE);
                break;
            case 2602:
                floatingImage.setImageType(2602);
                break;
        }
        GlideUtils.displayNative(floatingImage, section.image);
        //滚动RecyclerView
        scrollToPosition(adapter.getPositionForSection(sectionedPosition));
    }

    /**
     * 滑动Sidebar触发的事件, 侧边的字母栏中
     *
     * @param sectionedPosition SectionHeader的位置
     */
    @Override
    public void onTouchLetterSection(int sectionedPosition, LetterSection letterSection) {
        // Shows the touched letter in the bubble and hides the image, the reverse of
        // onTouchImageSection.
        floatingText.setVisibility(View.VISIBLE);
        floatingImage.setVisibility(View.INVISIBLE);
        floatingText.setText(letterSection.letter);
        // 滚动RecyclerView
        scrollToPosition(adapter.getPositionForSection(sectionedPosition));
    }

    public HashMap<String, ArrayList<City2>> loadCityData() {
        // The default supplies no data; CityListFragment overrides it to supply the map that
        // loadCities reads.
        return null;
    }
}
