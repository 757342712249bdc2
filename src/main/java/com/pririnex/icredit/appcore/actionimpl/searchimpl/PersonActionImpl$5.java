/*
 * Delivers the merged province list to the listener with an empty string as first argument; the
 * unchecked cast in call depends on the zip stage emitting a List of ParamsVO.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;

import rx.functions.Action1;

class PersonActionImpl$5 implements Action1 {
	final ActionListener listener;
	final PersonActionImpl owner;

	PersonActionImpl$5(PersonActionImpl owner, ActionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	public void onParams(List<ParamsVO> t) {
		if (listener != null)
			listener.onResult("", t);
	}

	@Override
	public void call(Object o) {
		onParams((List<ParamsVO>) o);
	}
}
