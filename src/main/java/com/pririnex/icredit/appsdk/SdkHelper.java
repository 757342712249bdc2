/*
 * Sets up the SDK once and passes settings on to RetroBaseApi. init creates a single instance
 * whose constructor initializes preferences and the disk cache with the given Context. It then
 * subscribes to connectivity changes and copies each one into the static
 * RetroBaseApi.networkState. The setters write credentials into static RetroBaseApi fields, so
 * they affect whatever reads those fields afterwards. getInstance logs a warning and returns null
 * until init has run, so init must come first.
 */
package com.pririnex.icredit.appsdk;

import android.content.Context;

import com.github.pwittchen.reactivenetwork.library.ConnectivityStatus;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.pririnex.icredit.appsdk.cache.DiskCache;
import com.pririnex.icredit.appsdk.retroapi.RetroBaseApi;
import com.pririnex.icredit.appsdk.utils.EncryptListener;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SdkHelper {

    public static final String TAG = "SdkHelper";
    /**
     * These are the only values the connectivity observer writes into RetroBaseApi.networkState.
     */
    public static final String OFFLINE = "offline";
    public static final String MOBILE = "mobile";
    public static final String WIFI = "wifi";

    /**
     * Set only by the first init call; later calls keep it and ignore their Context.
     */
    private static SdkHelper instance;
    private EncryptListener encryptListener;
    private Subscription networkSubscription;
    private ReactiveNetwork reactiveNetwork;
    private Context context;

    /**
     * Preferences and the disk cache are initialized before the network subscription starts, and
     * the context field is assigned last.
     */
    private SdkHelper(Context context) {
        SdkPreference.init(context);
        DiskCache.init(context);
        observeNetwork(context);
        this.context = context;
    }

    /**
     * Before init this logs a warning and returns null, so callers must check the result or make
     * sure init ran first.
     */
    public static SdkHelper getInstance() {
        if (null == instance) {
            Logger.warn(TAG, "请先初始化sdk！");
            return null;
        }
        return instance;
    }

    /**
     * Only the first call builds the instance; a later call with a different Context does nothing.
     */
    public static void init(Context context) {
        if (null == instance) {
            instance = new SdkHelper(context);
        }
    }

    /**
     * The subscription runs on the io scheduler, and each status update overwrites
     * RetroBaseApi.networkState. Any status other than mobile-connected or wifi-connected is
     * recorded as offline.
     */
    private void observeNetwork(Context context) {
        reactiveNetwork = new ReactiveNetwork();
        networkSubscription =
                reactiveNetwork.observeConnectivity(context)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action1<ConnectivityStatus>() {
                            @Override
                            public void call(ConnectivityStatus connectionStatus) {
                                Logger.warn(TAG + "->netStatus", connectionStatus.description);
                                if (connectionStatus == ConnectivityStatus.OFFLINE) {
                                    RetroBaseApi.networkState = OFFLINE;
                                } else if (connectionStatus == ConnectivityStatus.MOBILE_CONNECTED) {
                                    RetroBaseApi.networkState = MOBILE;
                                } else if (connectionStatus == ConnectivityStatus.WIFI_CONNECTED) {
                                    RetroBaseApi.networkState = WIFI;
                                } else {
                                    RetroBaseApi.networkState = OFFLINE;
                                }
                            }
                        });

    }

    public void setEncryptListener(EncryptListener encryptListener) {
        this.encryptListener = encryptListener;
    }

    /**
     * Stores the argument in the static RetroBaseApi.accessToken; the log line masks the value.
     */
    public void setDeviceId(String access_token) {
        RetroBaseApi.accessToken = access_token;
        Logger.warn("setDeviceId", "******");
    }

    public Context getContext() {
        return context;
    }

    /**
     * Stores the argument in the static RetroBaseApi.appKey, where later readers of that field see
     * it.
     */
    public void setAppId(String appKey) {
        RetroBaseApi.appKey = appKey;
        Logger.warn("setDeviceId",appKey);
    }

    public EncryptListener getEncryptListener() {
        return encryptListener;
    }

    /**
     * Returns the same object as getEncryptListener.
     */
    public EncryptListener getSigner() {
        return encryptListener;
    }

    /**
     * Stores the argument in the static RetroBaseApi.appSecret; the log line masks the value.
     */
    public void setUserId(String appSecret) {

        RetroBaseApi.appSecret= appSecret;
        Logger.warn("setDeviceId", "******");
    }
}
