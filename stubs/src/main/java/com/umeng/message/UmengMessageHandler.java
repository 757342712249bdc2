// Stand-in for the Umeng push SDK: the app's hooks for arriving messages. No push service runs
// here, so none of them is called.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /**
     * 自定义消息到达
     */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /**
     * null: the default notification is used.
     */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
