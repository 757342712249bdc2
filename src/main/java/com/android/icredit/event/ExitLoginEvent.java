package com.android.icredit.event;

/**
 * 退出登录事件
 *
 */

public class ExitLoginEvent {
}
