package com.android.icredit.event;

/**
 * Wifi&net connect state change
 */
public class NetConnectChangedEvent {
	
	/**
	 * Carries no state; the new connection state is not included.
	 */
	public NetConnectChangedEvent() {
	}
	
}
