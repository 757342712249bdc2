/*
 * Carries one image URL string in a public field set on construction.
 */
package com.android.icredit.event;

public class SeeImageEvent {

    public String imageUrl;

    public SeeImageEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
