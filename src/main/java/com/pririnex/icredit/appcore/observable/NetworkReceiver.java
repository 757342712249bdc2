/*
 * Broadcast receiver that, on every connectivity broadcast, pushes the owning
 * BroadcastObservable's current connection state to its single subscriber.
 */
package com.pririnex.icredit.appcore.observable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rx.Subscriber;

class NetworkReceiver extends BroadcastReceiver {
    final BroadcastObservable observable;
    final Subscriber subscriber;

    NetworkReceiver(BroadcastObservable observable, Subscriber subscriber) {
        this.observable = observable;
        this.subscriber = subscriber;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is queried fresh from ConnectivityManager instead of being read from the
        // intent extras.
        subscriber.onNext(observable.isNetworkConnected());
    }
}
