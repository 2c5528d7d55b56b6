/*
 * Lists the circle posts of one member under a header that describes the member. initThings reads
 * the member ID from the "id" extra, asks the CircleMemberPresenter for the member and the list,
 * and subscribes to RxBus, while showCircleUser fills the header. Tapping a row records its
 * position and opens CircleDetailActivity for that post, and when that screen posts -1 the
 * recorded row is removed from the adapter.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.older.circle.user.CircleUserAdapter;
import com.meltedex.seller.older.circle.user.circleref.CircleRef;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.model.CircleUser;
import com.meltedex.seller.ui.mvp.model.CircleUserInfo;
import com.meltedex.seller.ui.mvp.presenter.CircleMemberPresenter;
import com.meltedex.seller.ui.mvp.view.CircleUserView;
import com.meltedex.seller.ui.widget.CircleUserInfoHeader;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.RxBus;
import com.torverio.utils.UiSwitch;

import java.util.ArrayList;

public class CircleUserInfoActivity extends BaseListActivity implements CircleUserView {
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    /**
     * Member ID returned by getRequestId. It stays empty if the intent has no extras, and
     * Bundle.getString makes it null if the extras exist but have no "id".
     */
    private String userId = new String();
    private CircleUserInfoHeader headerView;
    private ArrayList<CircleRef> items = new ArrayList<>();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_circle_user_info;
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Inflated against the header container with attachToRoot set to false, then attached by
        // addHeaderView. showCircleUser needs headerView to exist before it runs.
        headerView = (CircleUserInfoHeader) getLayoutInflater().inflate(R.layout.wrapper_header_circle_userinfo, recyclerView.getHeaderContainer(), false);
        recyclerView.addHeaderView(headerView);
    }

    public CircleMemberPresenter newPresenter() {
        return new CircleMemberPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    protected BaseItemAdapter newAdapter() {
        return new CircleUserAdapter(getContext());
    }

    @Override
    public Object getRequestId() {
        return userId;
    }

    @Override
    protected DataAdapter createAdapter() {
            return  newAdapter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("id");
        }
        ((CircleMemberPresenter) presenter).loadUser();
        ((CircleMemberPresenter) presenter).getData();
        _TitleBar.setView(this);
        // The delete notice of CircleDetailActivity.showIndex (-1) triggers removal of the last
        // opened row; other Integer events on the bus (3001-3004: login, city) are not for it.
        addRxBus(RxBus.getDefault().toObserverable(Integer.class).filter(which -> which == -1).subscribe(this::onReplyRemoved));
    }

    @Override
    public void showCircleUser(CircleUser info) {
        headerView.setCircleUserInfo(info);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // Rows are cast to CircleUserInfo, and the tapped row's theme_id becomes the "id" extra
        // that CircleDetailActivity reads as its circleId.
        CircleUserInfo info = (CircleUserInfo) item;
        // Recorded so that onReplyRemoved knows which row to drop. For example, tapping row 2 and
        // then deleting on the detail screen removes row 2.
        selectedPosition = position;
        UiSwitch.bundle(getContext(), CircleDetailActivity.class, new BUN().putString("id", info.theme_id).ok());
    }

    /**
     * Index of the last tapped row. It is not reset after a removal, so a second -1 notice removes
     * whatever row then sits at the same index.
     */
    private int selectedPosition;

    // Drops the last opened entry when a detail screen posts its result on the bus
    void onReplyRemoved(Integer which) {
        // If no row has been opened, selectedPosition is still the int default 0 and the first row
        // is removed.
        adapter.remove(selectedPosition);
        // The adapter is told that the whole data set changed, so the list redraws without the
        // removed row.
        adapter.notiDataSetChanged();
    }
}
