/* Stand-in for the Baidu Map SDK (needs its native libraries, which no machine here has): a plain FrameLayout that holds a BaiduMap and the views added to it; no tiles are drawn. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** There are no zoom controls to show or hide. */
    public void showZoomControls(boolean show) {
    }

    /** Nothing renders, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing renders, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
