// Stand-in for the Umeng push SDK: keeps the app's handlers. There is no push server here, so
// the device never registers: the callback given to enable() is not called and the registration
// id stays empty. Once enabled, a message reaches the app's handlers as a
// broadcast of ACTION_MESSAGE to the app's package, its fields (see UMessage) as extras, e.g.
//   adb shell am broadcast -a com.umeng.message.action.MESSAGE -p com.android.icredit --es display_type custom --es custom hello
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.umeng.message.entity.UMessage;

public class PushAgent {

    public static final String ACTION_MESSAGE = "com.umeng.message.action.MESSAGE";
    /** sent by a tapped notification */
    static final String ACTION_CLICK = "com.umeng.message.action.CLICK";

    private static PushAgent instance;

    private Context context;
    private Context listening;
    private boolean enabled;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UMessage msg = new UMessage(intent.getExtras());
            if (ACTION_CLICK.equals(intent.getAction())) {
                notificationClickHandler.handleMessage(context, msg);
            } else {
                messageHandler.handleMessage(context, msg);
            }
        }
    };

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    /**
     * 开启推送：开始接收消息；没有推送服务，不会注册成功
     */
    public void enable(IUmengRegisterCallback callback) {
        this.enabled = true;
        if (listening != context) {
            IntentFilter filter = new IntentFilter(ACTION_MESSAGE);
            filter.addAction(ACTION_CLICK);
            context.registerReceiver(receiver, filter);
            listening = context;
        }
    }

    /**
     * 应用启动统计
     */
    public void onAppStart() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRegistered() {
        return false;
    }

    public String getRegistrationId() {
        return "";
    }
}
