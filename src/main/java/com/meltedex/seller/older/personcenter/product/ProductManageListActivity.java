/*
 * Shows the seller's products in a grid and lets them filter by goods class, open, edit or delete
 * a product, or publish a new one. Each request passes a string tag that onSuccess switches on:
 * "storeClass" fills the class list, "goodsList" refills the product list, and "delete" has no
 * handling. Tapping a grid cell stores that product's id in the static good_id and opens a bottom
 * popup whose buttons act on that id. The static refresh flag makes onResume reload the unfiltered
 * first page once.
 */
package com.meltedex.seller.older.personcenter.product;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.welralia.API;
import com.meltedex.seller.R;
import com.meltedex.seller.older.push.PushActivity;
import com.meltedex.seller.ui.activity.GoodsDetailActivity;
import com.meltedex.seller.ui.mvp.model.common.StoreClass;
import com.torverio.app.callback.Callbacks;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品管理列表
 */
public class ProductManageListActivity extends PushActivity implements Callbacks.RequestCallback {
    PopupWindow mPopupWindow;
    private Button typeBt;
    /**
     * Holds the id of the product last tapped in the grid and is read when a delete is confirmed;
     * it is public static, so its value outlives this screen and is shared with anything else that
     * reads it.
     */
    public static String good_id = "";//商品id
    private Context context;
    private GridView productGridView;
    private ProductGridviewAdapter adapter;
    private PopupWindow popStoreWindow;
    /**
     * One entry per top-level goods class, each carrying its sub-classes as maps keyed by
     * "sc_name" and "sc_id".
     */
    public static ArrayList<StoreClass> goodClassList;
    private ArrayList<Map> goodList;
    private int position = -1;
    /**
     * When set, the next onResume reloads the unfiltered first page of products and then clears
     * it.
     */
    public static boolean refresh = false;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productmanage);
        context = this;
        // Clears any id left in the static field from an earlier visit before the user picks a
        // product.
        good_id = "";
        initView();
    }

    private void initView() {
        setBack();
        setTitle("产品管理");
        setNavRight("发布新品", true);
        // The "storeClass" tag routes this reply to the class-parsing branch of onSuccess.
        API.getGoodsClass(context, this, "storeClass");
        // An empty class id and page 1 load the first page of all products; the "goodsList" tag
        // routes the reply to the product branch of onSuccess.
        API.getUserGoodsList(context, this, "", 1, "goodsList");
        goodClassList = new ArrayList<StoreClass>();
        goodList = new ArrayList<Map>();
        productGridView = (GridView) findViewById(R.id.product_manage_gridview);
        productGridView.setAdapter(adapter);
        productGridView.setOnItemClickListener(new onClickItem());
        typeBt = (Button) findViewById(R.id.product_type);
        typeBt.setOnClickListener(this);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The message object must be a HashMap<String, String> with an "id" entry; that
                // class id reloads page 1 of products filtered to that class.
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                String id = map.get("id");
                API.getUserGoodsList(context, ProductManageListActivity.this, id, 1, "goodsList");
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.nav_right:
                // Cleared so the publish screen does not start with a product id left over from an
                // earlier tap.
                good_id = "";
                UiSwitch.single(context, CreateProducActivity.class);
                break;

            case R.id.product_type:
                popStoreWindow.showAsDropDown(v);
                break;

            case R.id.popwindow0:
                // 商品详情
                mPopupWindow.dismiss();
                bundle = new Bundle();
                bundle.putString("from", "manager");
                UiSwitch.bundle(context, GoodsDetailActivity.class, bundle);
                break;
            case R.id.popwindow1:
                // 修改商品
                mPopupWindow.dismiss();
                UiSwitch.single(context, CreateProducActivity.class);
                break;
            case R.id.popwindow2:
                // 删除
                DialogHelper.showOkDialog(this, "是否确定删除", new DialogHelper.DialogCallback() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        API.deleteUserGoodsId(context, ProductManageListActivity.this, good_id + "", "delete");
                    }
                });
                mPopupWindow.dismiss();
                break;
            case R.id.pop_layout://取消按钮
                mPopupWindow.dismiss();
                break;
            case R.id.popwindow3:
                // 取消
                mPopupWindow.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 处理接口请求结果
     */
    @Override
    public void onSuccess(String result, String from) {
        // A JSONException here shows a network error toast, and any classes parsed before the
        // failure stay in the list, because it was cleared first.
        if (from.equals("storeClass")) {
            try {
                goodClassList.clear();
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    if (array.getJSONObject(i) != null) {
                        JSONObject json = array.getJSONObject(i);
                        StoreClass sc = new StoreClass();
                        sc.name = json.optString("gc_name");
                        sc.storeid = json.optString("gc_id");
                        sc.detiel = new ArrayList<Map<String, String>>();
                        // "child" is read as text: when empty the class keeps an empty sub-class
                        // list, otherwise it is parsed as an array whose gc_name and gc_id become
                        // sc_name and sc_id.
                        if (!json.optString("child").equals("")) {
                            JSONArray childArray = new JSONArray(json.optString("child"));
                            for (int j = 0; j < childArray.length(); j++) {
                                JSONObject child = childArray.getJSONObject(j);
                                if (child != null) {
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("sc_name", child.optString("gc_name"));
                                    map.put("sc_id", child.optString("gc_id"));
                                    sc.detiel.add(map);

                                }
                            }
                        }
                        goodClassList.add(sc);
                    }
                }
            } catch (JSONException e) {
                Toast.makeText(context, "网络异常", 10).show();
                e.printStackTrace();
            }
        } else if (from.equals("goodsList")) {
            // Cleared before parsing, so an empty reply or a parse error leaves the grid with no
            // items rather than the previous ones.
            goodList.clear();
            try {
                JSONObject storeObj = new JSONObject(result);
                String str = storeObj.optString("datas");
                // A missing or empty "datas" field means the chosen class has no products, so the
                // class dropdown is closed and the user is told so.
                if (TextUtils.isEmpty(str)) {
                    if (popStoreWindow != null) {
                        popStoreWindow.dismiss();

                    }
                    Toasts.show(context, null, "该分类下没有商品");
                } else {
                    JSONArray goodsArray = new JSONArray(str);
                    for (int i = 0; i < goodsArray.length(); i++) {
                        if (goodsArray.getJSONObject(i) != null) {
                            JSONObject object = goodsArray.getJSONObject(i);
                            // Each product keeps only its id, name and image, as strings keyed by
                            // the same names as in the reply.
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("goods_id", object.optString("goods_id"));
                            map.put("goods_name", object.optString("goods_name"));
                            map.put("goods_image", object.optString("goods_image"));
                            goodList.add(map);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                Toast.makeText(context, "网络异常", 10).show();
                e.printStackTrace();
            }
            // Runs after both the success and the error path, so the grid is redrawn against the
            // cleared or refilled list.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (from.equals("delete")) {

        }
    }

    private class onClickItem implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
            // The clicked position indexes goodList directly, so the grid's item order must match
            // that list.
            good_id = goodList.get(position).get("goods_id").toString();
            // The outer field is qualified because the listener's own position parameter hides it.
            ProductManageListActivity.this.position = position;
            mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
            mPopupWindow.showAtLocation((View) findViewById(R.id.productmanage_layout), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onFail(Exception e) {
        Toasts.show(context, null, "网路不稳定");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with an empty class id, so any class filter chosen earlier is dropped.
        if (refresh){
            API.getUserGoodsList(context, this, "", 1, "goodsList");
            // Reset after sending so later resumes do not reload again unless the flag is set
            // anew.
            refresh = false;
        }
    }
}
