/*
 * Shows a circle's topic list under a header of the circle's details, with a bottom comment bar
 * for replying to an item. The circle id from the launching extras drives the presenter's
 * loadDetail and getData calls, and showCircleDetail fills the title and header. bindComment opens
 * the comment bar for a chosen item and stores the reply target and comment views, which
 * submitComment later hands back to the presenter. Rows leave the list through showIndex or
 * through a -1 bus event that removes the last tapped row. Scrolling fades in the nav bar over the
 * first 48 dp.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.welralia.ColorPalette;
import com.jaeger.library.StatusBarUtil;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.CirclesAdapter;
import com.meltedex.seller.ui.adapter.CommentAdapterAdapter;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.model.CircleDetail;
import com.meltedex.seller.ui.mvp.presenter.CircleCommentPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.DeleteItemPresenter;
import com.meltedex.seller.ui.mvp.view.CircleDetailView;
import com.meltedex.seller.ui.mvp.view.IndexView;
import com.meltedex.seller.ui.widget.header.HeaderCircles;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.ColorUtils;
import com.torverio.utils.RxBus;
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;

public class CirclesActivity extends BaseListActivity implements CircleDetailView, IndexView {
  @BindView(R.id.nav_back)
  ImageView _NavBack;
  @BindView(R.id.nav_title)
  TextView _NavTitle;
  @BindView(R.id.nav_right)
  ImageView _NavRight;
  @BindView(R.id.head_layout)
  LinearLayout _HeadLayout;
  @BindView(R.id.edt_comment)
  EditText _EdtComment;
  @BindView(R.id.btn_submmit)
  Button _BtnSubmmit;
  @BindView(R.id.lay_cmment)
  LinearLayout _LayCmment;
  @BindView(R.id.head_nav)
  LinearLayout _HeadNav;
  @BindView(R.id.tv_bg)
  TextView tvBg;

  HeaderCircles headerView;
  // 回复的对象
  private String replyTargetId;
  private DeleteItemPresenter interactor;

  private String circleId;

  /**
   * These three, with replyTargetId, are set only by bindComment and read by submitComment, so
   * they stay null until a comment bar has been opened once.
   */
  private CommentAdapterAdapter commentAdapter;
  private TextView commentCountView;
  private IRecyclerView commentRecyclerView;
  private String pendingText = new String();
  /**
   * Adapter position of the last tapped row, stored by onItemClick before the detail screen opens;
   * removeClickedItem uses it later.
   */
  private int clickedPosition;

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_circles;
  }


  /**
   * The text is trimmed before sending, so input of only spaces arrives as an empty string; the
   * presenter also gets the comment list, adapter and count view stored by bindComment so it can
   * update them.
   */
  void submitComment(View v) {
    // 提交评论小主题的逻辑
    ((CircleCommentPresenter) presenter).submitComment(getContext(), replyTargetId, _EdtComment.getText().toString().trim(), commentAdapter, commentRecyclerView, commentCountView);
  }

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  /**
   * Every cast of presenter in this class relies on createPresenter returning this type.
   */
  public CircleCommentPresenter newPresenter() {
    return new CircleCommentPresenter();
  }

  @Override
  protected void onBeforeInit() {
    super.onBeforeInit();
    // The header is inflated with attachToRoot false because addHeaderView attaches it. A view that
    // already has a parent cannot be added again.
    headerView = (HeaderCircles) LayoutInflater.from(this).inflate(R.layout.header_circles_wrapper, recyclerView.getHeaderContainer(), false);
    recyclerView.addHeaderView(headerView);
  }

  /**
   * The delete notice of CircleDetailActivity (-1) removes the row at clickedPosition.
   */
  void removeClickedItem(Integer flag) {
    // Removes by stored position rather than by id, so the list must not have been reordered or
    // reloaded between the tap and the notice.
    adapter.remove(clickedPosition);
    adapter.notiDataSetChanged();
  }

  @Override
  public void initListeners() {
    _NavBack.setOnClickListener(this::onBackClick);
    _NavRight.setOnClickListener(this::openAddCircle);
    // This button is the only path to submitComment, and the bar holding it stays hidden until
    // bindComment shows it.
    _BtnSubmmit.setOnClickListener(this::submitComment);
  }

  void openAddCircle(View v) {
    // Request code 1003 is matched in onActivityResult; the circle id travels under the key "id".
    UiSwitch.bundleRes(this, AddCircleActivity.class, new BUN()
      .putString("id", circleId)
      .ok(), 1003);
  }

  void onBackClick(View v) {
    finishActivity();
  }

  @Override
  protected void initThings(Bundle state) {
    super.initThings(state);
    UiUtils.setStatusBarPadding(_HeadNav, -1);
    recyclerView.setNestedScrollingEnabled(false);
    // 解析路由传过来的参数
    Bundle bundle = getIntent().getExtras();
    // Without extras circleId stays null and nothing is loaded, but the delete presenter, bus
    // subscription and scroll listener are still set up.
    if (bundle != null) {
      // 获取路由传过来的小主题ID
      circleId = bundle.getString("circle_id");
      // 设置头部
      ((CircleCommentPresenter) presenter).loadDetail(circleId);
      //获取小主题数据
      ((CircleCommentPresenter) presenter).getData();
    }
    // The null check attaches the delete presenter only once even if initThings runs again; the
    // same instance becomes the adapter's theme callback.
    if (interactor == null) {
      interactor = new DeleteItemPresenter();
      interactor.attachView(this);
      addInteract(interactor);
    }
    ((CirclesAdapter) adapter.getAdapter()).setThemeCallback(interactor);
    // Other Integer events on the default bus (3001-3004: login, city) are not delete notices.
    addRxBus(RxBus.getDefault().toObserverable(Integer.class)
      .filter(flag -> flag == -1)
      .subscribe(this::removeClickedItem));
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      public int scrollState;
      // Running sum of vertical scroll deltas; it only changes in onScrolled, so it assumes the
      // list starts at the top.
      public int scrollOffset = 0;

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollOffset += dy;
        // 每次滚动都计算出色值,然后切换不同颜色的背景
        int top = UiUtils.dp2px(getContext(), 48);
        // Fraction of the 48 dp fade distance scrolled so far, capped at 1; at a density of 3 top
        // is 144 px, so an offset of 72 px gives f = 0.5, a half-opaque dark gray bar with a
        // half-opaque white title.
        float f = (scrollOffset + 0f) / (top + 0f);
        if (f > 1) {
          f = 1;
        }
        int color = ColorUtils.getColorWithAlpha(ColorPalette.darkGray, f);
        _HeadNav.setBackgroundColor(color);

        int textColor = ColorUtils.getColorWithAlpha(Color.WHITE, f);

        _NavTitle.setTextColor(textColor);
      }
    });
  }


  @Override
  protected DataAdapter createAdapter() {
    return createCircleAdapter();
  }

  protected BaseItemAdapter createCircleAdapter() {
    // The adapter receives the same presenter instance that the activity casts elsewhere, so both
    // share one presenter.
    return new CirclesAdapter(getContext(), ((CircleCommentPresenter) presenter));
  }

  @Override
  public void onItemClick(int position, Object e, View view) {
    // The item must be a Circle.ChildEntity or the cast throws; the detail screen is opened with
    // its theme_id under "id".
    clickedPosition = position;
    Circle.ChildEntity entity = (Circle.ChildEntity) e;
    UiSwitch.bundle(getContext(), CircleDetailActivity.class, new BUN().putString("id", entity.theme_id).ok());
  }

  @Override
  protected void setStatusBar() {
    StatusBarUtil.setTranslucentForImageView(this, 1, headerView);
  }

  @Override
  public void onRefresh() {
    // Besides the base list refresh, pull-to-refresh also fetches the circle details again for the
    // header.
    super.onRefresh();
    // 获取小主题话题
    ((CircleCommentPresenter) presenter).loadDetail(circleId);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from the add screen reloads the list; a cancelled add leaves it
    // unchanged.
    if (resultCode == RESULT_OK && requestCode == 1003) {
      // 刷新界面
      ((CircleCommentPresenter) presenter).requestDataRefresh();
    }
  }

  @Override
  public void refreshComments() {
    // Clears the field, hides the bar and closes the keyboard; the reply target and views stored
    // by bindComment stay set until the next bindComment.
    _EdtComment.setText("");
    _EdtComment.clearFocus();
    _LayCmment.setVisibility(View.GONE);
    SoftInputUtils.hideSoftMethod(_EdtComment);
  }

  @Override
  public void loadMoreComments() {
    // Posts the reset to the UI thread, so this may be called from a background thread.
    this.runOnUiThread(this::refreshComments);
  }

  @Override
  public void showCircleDetail(CircleDetail detail) {
    _NavTitle.setText(detail.circle_name);
    headerView.setDetail(detail);
  }

  @Override
  public void showIndex(int index) {
    // -1 means no row matched, so nothing is removed.
    if (index != -1) {
      adapter.remove(index);
    }
  }

  @Override
  public Object getCircleId() {
    return circleId;
  }

  @Override
  public void bindComment(String replyTargetId, CommentAdapterAdapter adapter, IRecyclerView recyclerView, TextView commentCountView) {
    this.replyTargetId = replyTargetId;
    this.commentAdapter = adapter;
    this.commentRecyclerView = recyclerView;
    this.commentCountView = commentCountView;
    // Showing the bar, focusing the field and opening the keyboard reverses what refreshComments
    // does.
    _LayCmment.setVisibility(View.VISIBLE);
    _EdtComment.requestFocus();
    SoftInputUtils.showSoftInput(_EdtComment);

  }

}
