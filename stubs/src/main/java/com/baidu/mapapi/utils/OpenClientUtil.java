// Stand-in for the Baidu map SDK: would send the user to get the Baidu map app. There is no
// download here, so it does nothing.
package com.baidu.mapapi.utils;

import android.content.Context;

public class OpenClientUtil {

    public static void getLatestBaiduMapApp(Context context) {
    }
}
