/*
 * Loads pages of stores with goods using filters from the view's request object, and caches the
 * latest result as JSON in the "TABTWO_STORE" preferences. When the sort is "nearby" and page 1 is
 * requested, it first waits for a location fix. It then writes the coordinates into the request
 * and into the "location" preferences, and only after that sends the search. Later pages and other
 * sorts send the search at once with whatever lat and lng the request already holds. Both paths
 * pass an identical cache holder.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bdlocmap.location.LocationHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.mvp.model.NewStore;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.view.PullRefreshView;
import com.utils.NetEngine;
import com.torverio.app.callback.ValueHolder;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class NearbyStorePresenter extends ListPresenter<PullRefreshView> {
    @Override
    public void getData() {
        // req is final so the location listener can fill in lat and lng; the values land on the
        // object the view returned.
        final ReqStoreList req = (ReqStoreList) view.getRequest();
        // Nearby sorting needs the current location before the first page is requested
        if (req.sort.equals("nearby") && page == 1) {
            // The search is sent only from inside the listener, so nothing is requested until a
            // location arrives.
            LocationHelper.requestLocation(view.getContext(), new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLoctaion) {
                    // A null location sends nothing and leaves the listener registered for the
                    // next update.
                    if (bdLoctaion != null) {
                        // The listener removes itself after the first non-null fix, so later
                        // location updates do not trigger another search.
                        LocationHelper.removeListener(this);
                        req.lat = String.valueOf(bdLoctaion.getLatitude());
                        req.lng = String.valueOf(bdLoctaion.getLongitude());
                        // Stored in the same text form as req.lat and req.lng, since + "" and
                        // String.valueOf produce identical text for a double.
                        SPUtil.open(view.getContext(), "location").putString("lat", bdLoctaion.getLatitude() + "");
                        SPUtil.open(view.getContext(), "location").putString("lng", bdLoctaion.getLongitude() + "");
                        String address = bdLoctaion.getAddress().address;
                        // The address field is saved as it comes, so a null address is stored as
                        // null.
                        SPUtil.open(view.getContext(), "location").putString("address", address);
                        // is_recommend is turned into text by + "", so it is sent as a string
                        // whatever its type.
                        requestPageListData(NetEngine.getService().searchStoresWithGoods(req.sort, req.cid, req.special, req.lat, req.lng, req.is_recommend + "", req.key, req.sale, req.yeare, req.area, req.is_service, req.is_retail, req.is_friend, page), null, new ValueHolder() {
                            @Override
                            public void setValue(Object data) {
                                // The fetched list is serialised with Gson and replaces the
                                // previous cache under key "store".
                                SPUtil.open(view.getContext(), "TABTWO_STORE").putString("store", new Gson().toJson(data));
                            }

                            @Override
                            public Object getValue() {
                                ArrayList list = null;
                                // The cache is read back only when the view's context is a
                                // MainActivity; otherwise getValue returns null.
                                if (view.getContext() instanceof MainActivity) {
                                    String store = SPUtil.open(view.getContext(), "TABTWO_STORE").getString("store");
                                    // The TypeToken gives Gson the element type, so the JSON is
                                    // rebuilt as NewStore objects rather than generic maps.
                                    list = new Gson().fromJson(store, new TypeToken<List<NewStore>>() {
                                    }.getType());
                                }
                                return list;
                            }
                        }, null, false);
                    }
                }
            });
        } else {
            // Same search and same cache holder as the location branch, but sent immediately.
            requestPageListData(NetEngine.getService().searchStoresWithGoods(req.sort, req.cid, req.special, req.lat, req.lng, req.is_recommend + "", req.key, req.sale, req.yeare, req.area, req.is_service, req.is_retail, req.is_friend, page), null, new ValueHolder() {
                @Override
                public void setValue(Object data) {
                    SPUtil.open(view.getContext(), "TABTWO_STORE").putString("store", new Gson().toJson(data));
                }

                @Override
                public Object getValue() {
                    ArrayList list = null;
                    if (view.getContext() instanceof MainActivity) {
                        String store = SPUtil.open(view.getContext(), "TABTWO_STORE").getString("store");
                        list = new Gson().fromJson(store, new TypeToken<List<NewStore>>() {
                        }.getType());
                    }
                    return list;
                }
            }, null, false);
        }
    }
}
