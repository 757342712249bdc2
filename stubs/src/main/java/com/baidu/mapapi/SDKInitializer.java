// Stand-in for the Baidu map SDK: its setup. There is no map engine to start; it keeps the
// application context, through which the geocoder and location stand-ins reach the host's services.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The application context that initialize kept. */
    public static Context getContext() {
        return context;
    }
}
