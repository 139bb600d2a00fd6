package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener, not the real library.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation bdLocation);
}
