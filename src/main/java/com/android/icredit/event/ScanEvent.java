package com.android.icredit.event;

/**
 * 功能：
 *
 * 扫一扫
 */
public class ScanEvent {
}
