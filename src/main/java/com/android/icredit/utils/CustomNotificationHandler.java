/*
 * Overrides only the custom-action case and passes it to the inherited launchApp, so such a tap
 * opens the app.
 */
package com.android.icredit.utils;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟推送通知栏消息被点击时的处理（AppApplication.initPushAgent 中设置）。
 * 自定义行为的通知也和普通通知一样打开应用。
 */
public class CustomNotificationHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        launchApp(context, msg);
    }
}
