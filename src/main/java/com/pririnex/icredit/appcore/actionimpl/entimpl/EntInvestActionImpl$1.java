/*
 * Success callback for EntInvestActionImpl.searchInvestments: the item is cast to SearchResultVO
 * and passed to the listener, or dropped when no listener was given.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import com.android.icredit.appmodel.result.SearchResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import rx.functions.Action1;

class EntInvestActionImpl$1
        implements Action1 {

    EntInvestActionImpl$1(EntInvestActionImpl outer, ActionListener listener) {
        owner = outer;
        this.listener = listener;
    }

    public void onResult(SearchResultVO res) {
        if (listener != null) {
            listener.onResult("", res);
        }
    }

    @Override
    public void call(Object obj) {
        onResult((SearchResultVO) obj);
    }

    final ActionListener listener;
    final EntInvestActionImpl owner;
}
