// Stand-in for the Baidu location SDK: the location client. Each start() reports one fix to the
// listeners, on the main thread: the device's last known position from the host's LocationManager
// (with location granted), its city the host geocoder's locality there; with no position, a fix
// that found none (see BDLocation).
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation location = new BDLocation(option.coorType);
        final Runnable report = new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        };
        final Handler main = new Handler(Looper.getMainLooper());
        // The context given to the constructor is ignored: position and city come through the
        // context that SDKInitializer.initialize kept, so that call must come first. The SDK's
        // client instead works from the context it is given.
        Location position = lastKnownPosition(SDKInitializer.getContext());
        if (position == null) {
            main.post(report);
            return;
        }
        location.latitude = position.getLatitude();
        location.longitude = position.getLongitude();
        // The city is looked up even when setIsNeedAddress(true) was never called, whereas the SDK
        // fills getCity only with that setting.
        new Geocoder(SDKInitializer.getContext()).getFromLocation(location.latitude, location.longitude, 1,
                new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        if (!addresses.isEmpty()) {
                            location.city = addresses.get(0).getLocality();
                        }
                        main.post(report);
                    }

                    @Override
                    public void onError(String message) {
                        main.post(report);
                    }
                });
    }

    /** The first last known position of the host's enabled providers; none without the location permission. */
    private static Location lastKnownPosition(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location position = manager.getLastKnownLocation(provider);
            if (position != null) {
                return position;
            }
        }
        return null;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
