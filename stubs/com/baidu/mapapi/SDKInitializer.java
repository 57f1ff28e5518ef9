/* Stand-in for the Baidu Map SDK (needs its native libraries, which no machine here has): initialisation only records the application context; there is no engine to load. */
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.vi.VIContext;

public class SDKInitializer {

    public static void initialize(Context context) {
        VIContext.init(context.getApplicationContext());
    }
}
