/*
 * Reads area and city lists cached as JSON in preferences and turns them into the lists and maps
 * callers use. Each read first checks a save timestamp in the "file" store and only uses the JSON
 * in the "json_data" store when that timestamp is less than three days old; otherwise the result
 * is empty. The id overload builds on the plain area read to narrow the list to one area's
 * children. Nothing here writes the timestamps or the JSON, so these reads only return data after
 * it has been stored elsewhere.
 */
package com.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltedex.seller.older.personcenter.product.AreaData;
import com.meltedex.seller.ui.activity.sectionactivity.City2;
import com.meltedex.seller.ui.mvp.model.City;
import com.torverio.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityData {
    public static ArrayList<AreaData> getAreaData(Context ctx) {
        ArrayList<AreaData> areas = new ArrayList<>();
        SPUtil sp = SPUtil.open(ctx, "file");
        // A timestamp of 0 or less fails the freshness check below, so the result stays an empty
        // list.
        long start = sp.getLong("saveArea_new");
        // The window is 1000*60*60*24*3 = 259,200,000 ms, three days, which still fits in an int.
        if (start > 0
                && (System.currentTimeMillis() - start) < 1000 * 60 * 60 * 24 * 3) {
            SPUtil sp_data = new SPUtil(ctx).open("json_data");
            String d = sp_data.getString("area_new");// 获取已经存在的数据
            if (!TextUtils.isEmpty(d)) {
                Gson gson = new Gson();
                areas = gson.fromJson(d, new TypeToken<ArrayList<AreaData>>() {
                }.getType());
            }
        }
        return areas;
    }

    /**
     * Returns a copy of the children of the first area whose id matches and that has children; an
     * area that matches but has no children is skipped, so a later duplicate id can still match.
     */
    public static ArrayList<AreaData> getAreaData(Context ctx, String id) {
        ArrayList<AreaData> source = getAreaData(ctx);
        for (AreaData s : source) {
            if (s.getArea_id().equals(id)) {
                if (s.getChild() == null || s.getChild().size() <= 0) {
                    continue;
                }
                return new ArrayList<>(s.getChild());
            }
        }
        // No matching area with children found: the whole cached list comes back, which is empty
        // when the cache is stale.
        return source;
    }

    /**
     * 获取城市信息
     */
    public static HashMap<String, ArrayList<City2>> getCityData(Context ctx) {
        // Both branches put the "cityes" and "hotCityes" keys, so the map always has them, with
        // empty lists when the cache is missing or older than three days.
        HashMap<String, ArrayList<City2>> cityes = new HashMap<>();
        ArrayList<City2> allcitys = new ArrayList<>();
        ArrayList<City> res = new ArrayList<>();
        ArrayList<City2> hotcitys = new ArrayList<>();
        SPUtil sp = SPUtil.open(ctx, "file");
        long start = sp.getLong("saveCity");
        if (start > 0
                && (System.currentTimeMillis() - start) < 1000 * 60 * 60 * 24 * 3) {
            SPUtil sp_data = new SPUtil(ctx).open("json_data");
            String d = sp_data.getString("citys");// 获取已经存在的数据
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(d)) {
                res = gson.fromJson(d, new TypeToken<List<City>>() {
                }.getType());
            }
            for (City s : res) {
                // A recommended city is the same City2 object in both lists, so changing it in one
                // list shows in the other.
                City2 city2 = new City2();
                city2.name = s.city_name;
                city2.pinyin = s.city_title;
                city2.sortLetter = s.city_t;
                city2.cityId = s.city_id;
                allcitys.add(city2);
                // Only the exact string "1" marks a city as hot.
                if (s.is_recommend.equals("1")) {
                    hotcitys.add(city2);
                }
            }

            cityes.put("cityes", allcitys);
            cityes.put("hotCityes", hotcitys);
        } else {
            cityes.put("cityes", allcitys);
            cityes.put("hotCityes", hotcitys);
        }
        return cityes;
    }

    public interface NetGet {
        void getData();

    }
}
