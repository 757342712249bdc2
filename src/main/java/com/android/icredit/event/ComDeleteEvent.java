/*
 * Carries a single int position, set once through the constructor.
 */
package com.android.icredit.event;

public class ComDeleteEvent {
    public int position;

    public ComDeleteEvent(int position) {
        this.position = position;
    }
}
