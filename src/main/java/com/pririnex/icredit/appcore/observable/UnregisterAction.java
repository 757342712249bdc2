/*
 * Unsubscribe action that removes one NetworkReceiver from the context it was registered on by
 * BroadcastObservable; it is run on the main thread through MainThreadAction.
 */
package com.pririnex.icredit.appcore.observable;

import android.content.BroadcastReceiver;

import rx.functions.Action0;

class UnregisterAction implements Action0 {
    final BroadcastObservable observable;
    final BroadcastReceiver receiver;

    UnregisterAction(BroadcastObservable observable, BroadcastReceiver receiver) {
        this.observable = observable;
        this.receiver = receiver;
    }

    @Override
    public void call() {
        observable.context.unregisterReceiver(receiver);
    }
}
