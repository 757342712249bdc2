/*
 * Lets a hosted screen ask its host to show or hide a message indicator.
 */
package com.android.icredit.listener;

public interface IMainListener {
    void showMessageIndicator(boolean b);
}
