// Stand-in for the Baidu map SDK: the geocoder. There is no geocoding service here: each
// geocode request is answered on the main thread with a result whose error is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * 地理编码：没有找到结果
     */
    public boolean geocode(GeoCodeOption option) {
        final OnGetGeoCoderResultListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    GeoCodeResult result = new GeoCodeResult();
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    current.onGetGeoCodeResult(result);
                }
            });
        }
        return true;
    }
}
