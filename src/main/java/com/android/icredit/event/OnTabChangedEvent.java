/*
 * Immutable event holding one tab index, fixed by the constructor.
 */
package com.android.icredit.event;

public class OnTabChangedEvent {

	private final int tabIndex;

	public OnTabChangedEvent(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	public int getTabIndex() {
		return tabIndex;
	}
}
