package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener (not served): receives each position fix.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
