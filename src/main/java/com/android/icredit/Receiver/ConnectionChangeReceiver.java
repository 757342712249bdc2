/*
 * Turns every broadcast this receiver gets into a new NetConnectChangedEvent on the default
 * EventBus without reading the intent, so subscribers learn only that a broadcast arrived.
 */
package com.android.icredit.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.icredit.event.NetConnectChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class ConnectionChangeReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetConnectChangedEvent());
    }
}
