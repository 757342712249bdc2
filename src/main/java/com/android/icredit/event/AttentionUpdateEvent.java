package com.android.icredit.event;

/**
 * 更新关注的公司信息
 */

public class AttentionUpdateEvent {
}
