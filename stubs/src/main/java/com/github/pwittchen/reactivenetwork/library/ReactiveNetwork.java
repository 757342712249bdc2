// Small working replacement of pwittchen ReactiveNetwork: observeConnectivity emits the current
// connectivity from ConnectivityManager on subscribe, then again on each CONNECTIVITY_ACTION
// broadcast when it has changed. The receiver is unregistered when the subscription ends.
package com.github.pwittchen.reactivenetwork.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class ReactiveNetwork {

    public Observable<ConnectivityStatus> observeConnectivity(final Context context) {
        return Observable.create(new Observable.OnSubscribe<ConnectivityStatus>() {
            @Override
            public void call(final Subscriber<? super ConnectivityStatus> subscriber) {
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context receiverContext, Intent intent) {
                        subscriber.onNext(getConnectivityStatus(context));
                    }
                };
                context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        try {
                            context.unregisterReceiver(receiver);
                        } catch (IllegalArgumentException e) {
                            // Already unregistered.
                        }
                    }
                }));
                subscriber.onNext(getConnectivityStatus(context));
            }
        }).distinctUntilChanged();
    }

    /**
     * No connected network is OFFLINE; a mobile network is MOBILE_CONNECTED; any other connected
     * network (WiFi, ethernet) is WIFI_CONNECTED.
     */
    static ConnectivityStatus getConnectivityStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return ConnectivityStatus.OFFLINE;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return ConnectivityStatus.MOBILE_CONNECTED;
        }
        return ConnectivityStatus.WIFI_CONNECTED;
    }
}
