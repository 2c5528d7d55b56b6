/*
 * Every put writes into one Bundle and returns the builder for chaining; ok returns that same
 * Bundle, so puts made after ok still change it.
 */
package com.torverio.utils;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Bundle builder: new BUN().putString(..).putInt(..).ok().
 */
public class BUN {
    private final Bundle bundle = new Bundle();

    public BUN putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BUN putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BUN putP(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public Bundle ok() {
        return bundle;
    }
}
