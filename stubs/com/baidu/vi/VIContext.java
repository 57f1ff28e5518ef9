/* Stand-in for the Baidu Map SDK (needs its native libraries, which no machine here has): holds the application context the SDK was initialised with. */
package com.baidu.vi;

import android.content.Context;

public class VIContext {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
