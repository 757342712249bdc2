// Stand-in for the Baidu map SDK: the geocoder. It hands the address on to the host's geocoder
// (android.location.Geocoder, by name): its first result is the answer, no result (or a host error)
// is RESULT_NOT_FOUND. The answer comes on the main thread.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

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
     * 地理编码：交给本机的地理编码服务
     */
    public boolean geocode(final GeoCodeOption option) {
        final OnGetGeoCoderResultListener current = listener;
        if (current == null) {
            return true;
        }
        final GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        final Handler main = new Handler(Looper.getMainLooper());
        final Runnable answer = new Runnable() {
            @Override
            public void run() {
                if (listener == current) {
                    current.onGetGeoCodeResult(result);
                }
            }
        };
        new Geocoder(SDKInitializer.getContext()).getFromLocationName(String.valueOf(option.address), 1,
                new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        if (!addresses.isEmpty()) {
                            Address found = addresses.get(0);
                            result.error = SearchResult.ERRORNO.NO_ERROR;
                            result.location = new LatLng(found.getLatitude(), found.getLongitude());
                            result.address = option.address;
                        }
                        main.post(answer);
                    }

                    @Override
                    public void onError(String message) {
                        main.post(answer);
                    }
                });
        // This always returns true, even when no listener was set and nothing was looked up. The
        // SDK's geocode instead tells whether the request could be sent.
        return true;
    }

    /**
     * 释放：之后到来的结果不再交给监听者
     */
    public void destroy() {
        listener = null;
    }
}
