/*
 * Passes each person-search result from the stream to the caller's listener, with an empty string
 * as the first argument; with a null listener the result is dropped.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import com.android.icredit.appmodel.result.SearchResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import rx.functions.Action1;

class PersonActionImpl$1 implements Action1<SearchResultVO> {
		final ActionListener listener;
		final PersonActionImpl owner;

		PersonActionImpl$1(PersonActionImpl owner, ActionListener listener) {
			this.owner = owner;
			this.listener = listener;
		}

		public void call(SearchResultVO searchResultVO) {
			if (listener != null)
				listener.onResult("", searchResultVO);
		}
	}
