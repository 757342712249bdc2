// Stand-in for the Baidu map SDK: hands a navigation to the Baidu map app. That hand-off is not
// available here, so it always throws BaiduMapAppNotSupportNaviException.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("没有可导航的百度地图客户端");
    }
}
