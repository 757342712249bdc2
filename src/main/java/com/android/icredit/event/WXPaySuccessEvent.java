/*
 * Marker event with no fields; its type alone carries meaning.
 */
package com.android.icredit.event;

public class WXPaySuccessEvent {
}
