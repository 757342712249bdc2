/*
 * Passes each trade-search result to the caller's listener with an empty string as the first
 * argument; with a null listener the result is dropped.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import com.android.icredit.appmodel.result.SearchTradeResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import rx.functions.Action1;

class TradeActionImpl$1 implements Action1 {
	final ActionListener listener;
	final TradeActionImpl owner;

	TradeActionImpl$1(TradeActionImpl owner, ActionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	public void onResult(SearchTradeResultVO searchTradeResultVO) {
		if (listener != null)
			listener.onResult("", searchTradeResultVO);
	}

	@Override
	public void call(Object o) {
		onResult((SearchTradeResultVO) o);
	}
}
