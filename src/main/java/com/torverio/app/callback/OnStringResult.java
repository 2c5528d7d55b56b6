/*
 * Callback that delivers a single string result to its caller.
 */
package com.torverio.app.callback;

public interface OnStringResult {
    void onResult(String result);
}
