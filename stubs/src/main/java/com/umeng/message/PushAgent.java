// Stand-in for the Umeng push SDK: keeps the app's settings and handlers. There is no push
// server here, so the device never registers: the callback given to enable() is not called and
// the registration id stays empty.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private boolean debugMode;
    private boolean enabled;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private IUmengRegisterCallback registerCallback;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    /**
     * 开启推送；没有推送服务，不会注册成功
     */
    public void enable(IUmengRegisterCallback callback) {
        this.registerCallback = callback;
        this.enabled = true;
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
