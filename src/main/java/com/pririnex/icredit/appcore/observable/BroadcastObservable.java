/*
 * Turns Android connectivity-change broadcasts into an RxJava Observable of booleans telling
 * whether the active network is connected. Each subscription registers its own NetworkReceiver for
 * CONNECTIVITY_ACTION. Unsubscribing runs UnregisterAction on the main thread through
 * MainThreadAction. observeNetworkState wraps this in share(), so concurrent subscribers reuse one
 * registration.
 */
package com.pririnex.icredit.appcore.observable;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class BroadcastObservable implements Observable.OnSubscribe<Boolean> {
    final Context context;

    public BroadcastObservable(Context context) {
        this.context = context;
    }

    final Boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as disconnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static Observable<Boolean> observeNetworkState(Context context) {
        // share() keeps one receiver registered while at least one subscriber is attached and
        // unregisters when the last leaves; a later subscriber registers a fresh receiver.
        return Observable.create(new BroadcastObservable(context)).share();
    }

    private static Subscription createMainThreadSubscription(Action0 action) {
        return Subscriptions.create(new MainThreadAction(action));
    }

    public void subscribe(Subscriber<? super Boolean> subscriber) {
        NetworkReceiver receiver = new NetworkReceiver(this, subscriber);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Binding unregistration to the subscriber removes the receiver as soon as that subscriber
        // unsubscribes.
        subscriber.add(createMainThreadSubscription(new UnregisterAction(this, receiver)));
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        subscribe(subscriber);
    }

}
