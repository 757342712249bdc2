/*
 * Event with no data; its explicit constructor takes no arguments.
 */
package com.android.icredit.event;

/**
 * 功能：
 *
 * 发起搜索了
 */
public class SearchEvent {

    public SearchEvent() {
    }
}
