/*
 * Callbacks for picking or removing an author by list position, and for reading the author name.
 */
package com.android.icredit.listener;

public interface IAuthorListener {
    void onAuthorSelected(int position);

    void onAuthorRemoved(int position);

    String getAuthorName();
}
