/*
 * Reports that count filling finished; the item is always null because the map stage in
 * PersonActionImpl$8 returns null, so the listener receives null as its result.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import com.pririnex.icredit.appcore.listener.ActionListener;

import rx.functions.Action1;

class PersonActionImpl$7 implements Action1 {
	final ActionListener listener;
	final PersonActionImpl owner;

	PersonActionImpl$7(PersonActionImpl owner, ActionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	public void onComplete(Void paramsVOs) {
		if (listener != null)
			listener.onResult("", paramsVOs);
	}

	@Override
	public void call(Object o) {
		onComplete((Void) o);
	}
}
