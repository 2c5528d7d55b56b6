package com.torverio.utils;

import java.util.HashMap;

/**
 * Query parameter builder: init(), put(..), then ok() hands the map over and starts a new one.
 */
public class ParamsUtils {
    private static HashMap<String, Object> params = new HashMap<>();

    public static void init() {
        params = new HashMap<>();
    }

    /**
     * A null value leaves the parameter out, as a query map can't carry it.
     */
    public static void put(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    public static HashMap<String, Object> ok() {
        HashMap<String, Object> built = params;
        params = new HashMap<>();
        return built;
    }
}
