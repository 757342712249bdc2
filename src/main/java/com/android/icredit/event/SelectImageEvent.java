/*
 * Marker event with no fields or constructors of its own.
 */
package com.android.icredit.event;

public class SelectImageEvent {
}
