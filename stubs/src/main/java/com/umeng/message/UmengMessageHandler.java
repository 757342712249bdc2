// Stand-in for the Umeng push SDK: the app's hooks for arriving messages. A custom message goes
// to dealWithCustomMessage; any other is shown as a notification whose tap reaches the click
// handler given to PushAgent.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    private static int lastId;

    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
            return;
        }
        int id = ++lastId;
        Intent click = new Intent(PushAgent.ACTION_CLICK).setPackage(context.getPackageName()).putExtras(msg.toBundle());
        Notification notification = getNotification(context, msg);
        notification.contentIntent = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }

    /**
     * 自定义消息到达
     */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /**
     * 默认通知栏样式：标题和内容
     */
    public Notification getNotification(Context context, UMessage msg) {
        return new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .build();
    }
}
