/*
 * Carries a single int position, public and set by the constructor.
 */
package com.android.icredit.event;

public class ComLikeEvent {
    public int position;

    public ComLikeEvent(int position) {
        this.position = position;
    }
}
