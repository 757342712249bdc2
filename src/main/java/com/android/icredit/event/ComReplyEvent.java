/*
 * Holds one int position, passed in when the event is created.
 */
package com.android.icredit.event;

public class ComReplyEvent {
    public int position;

    public ComReplyEvent(int position) {
        this.position = position;
    }
}
