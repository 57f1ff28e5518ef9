/* Stand-in for the Baidu Location SDK (needs its native libraries, which no machine here has): receives locations from LocationClient. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
