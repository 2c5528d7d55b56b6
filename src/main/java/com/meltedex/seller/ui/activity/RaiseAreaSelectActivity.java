/*
 * Lets the user pick an area by walking the AreaData tree from CityData across two lists, then
 * returns the chosen names and id to the caller. The first list starts with the top-level areas.
 * Tapping an item with children in the first list replaces that list with the children and empties
 * the second. Tapping an item with children in the second list fills the second list with them.
 * Area names build up in areaPath, and a leaf sets areaId and finishes with RESULT_OK and the
 * extras "str" and "id". The reset button restores the starting state.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.AreaData;
import com.meltedex.seller.ui.adapter.RaiseAreaOneAdapter;
import com.meltedex.seller.ui.adapter.RaiseAreaTwoAdapter;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.presenter.LoadingPresenter;
import com.meltedex.seller.ui.mvp.view.LoadingView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.utils.CityData;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;

import java.util.ArrayList;

public class RaiseAreaSelectActivity extends BaseActivity
  implements LoadingView {

  @BindView(R.id.title_bar)
  TitleBarTwo _TitleBar;
  @BindView(R.id.recycler_one)
  IRecyclerView recyclerOne;
  @BindView(R.id.recycler_two)
  IRecyclerView recyclerTwo;
  @BindView(R.id.btn_select_city)
  Button btnSelectCity;

  /**
   * Top-level areas, kept so resetSelection can restore the first list.
   */
  private ArrayList<AreaData> areas;
  private RaiseAreaOneAdapter levelOneAdapter;
  private RaiseAreaTwoAdapter levelTwoAdapter;
  /**
   * Becomes 1 once a first-list item with children is tapped; it only decides whether a
   * second-list tap restarts areaPath.
   */
  private int level = 0;
  /**
   * Names are joined with no separator; for example, "A" then "B" gives "AB".
   */
  private String areaPath = "";
  private String areaId = "";

  @Override public BasePresenter createPresenter() {
    return newAreaPresenter();
  }

  final void onLevelOneClick(int position, Object data, View view) {
    AreaData areaData = (AreaData) data;
    // The name is appended before the child check, so both a branch and a leaf end up in the path.
    areaPath+=areaData.getArea_name();
    if(areaData.getChild() != null && areaData.getChild().size() > 0){
      level = 1;
      levelOneAdapter.setData(areaData.getChild());
      // Empties the second list so it shows nothing stale beside the new first-list entries.
      levelTwoAdapter.clear();
    } else{
      areaId = areaData.getArea_id();
      // The caller receives the joined path under "str" and the leaf's id under "id".
      setResult(RESULT_OK, new Intent().putExtras(new BUN().putString("str", areaPath).putString("id", areaId).ok()));
      finishActivity();
    }
  }

  /**
   * Returns the first list to the top-level areas, empties the second and clears the chosen path.
   */
  final void resetSelection(View view){
    // Going back to level 0 means the next second-list branch tap starts a fresh path.
    level = 0;
    areaPath = "";
    levelTwoAdapter.clear();
    levelOneAdapter.setData(areas);
  }

  final void onLevelTwoClick(int position, Object data, View view) {
    AreaData areaData = (AreaData) data;
    if(areaData.getChild() != null && areaData.getChild().size() > 0) {
      levelTwoAdapter.setData(areaData.getChild());
      // At level 0 each branch tap restarts the path with its own name; for example, tapping X and
      // then its child Y leaves "Y".
      if( level == 0){
        areaPath = "";
      }
      areaPath+=areaData.getArea_name();
    } else {
      // A leaf adds its name to the path before the result is sent.
      areaPath+=areaData.getArea_name();
      areaId = areaData.getArea_id();
      setResult(RESULT_OK, new Intent().putExtras(new BUN().putString("str", areaPath).putString("id", areaId).ok()));
      finishActivity();
    }
  }

  @Override protected int provideContentViewId() {
    return R.layout.activity_raise_area_select;
  }

  public LoadingPresenter newAreaPresenter(){
      return new LoadingPresenter();
  }

  @Override public void initListeners() {
    btnSelectCity.setOnClickListener(this::resetSelection);
  }

  @Override protected void initThings(Bundle bundle) {
    _TitleBar.setView(this);
    // Loaded once here; both lists show slices of this one tree.
    areas = CityData.getAreaData(getContext());
    levelOneAdapter = new RaiseAreaOneAdapter(getContext());
    recyclerOne.setAdapter(levelOneAdapter);
    levelTwoAdapter = new RaiseAreaTwoAdapter(getContext());
    recyclerTwo.setAdapter(levelTwoAdapter);
    levelOneAdapter.setData(areas);
    // Click handlers are attached after the adapters are set and filled.
    levelOneAdapter.setmOnItemClickListener(this::onLevelOneClick);
    levelTwoAdapter.setmOnItemClickListener(this::onLevelTwoClick);
  }
}
