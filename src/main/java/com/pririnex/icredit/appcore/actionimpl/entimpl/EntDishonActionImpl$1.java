/*
 * Success callback for EntDishonActionImpl.searchDishonest: the emitted item is cast to
 * DisResultVO and handed to the listener, or dropped when no listener was given.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import com.android.icredit.appmodel.result.DisResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import rx.functions.Action1;

class EntDishonActionImpl$1
        implements Action1 {

    EntDishonActionImpl$1(EntDishonActionImpl outer, ActionListener listener) {
        owner = outer;
        this.listener = listener;
    }

    public void onResult(DisResultVO res) {
        if (listener != null) {
            listener.onResult("", res);
        }
    }

    @Override
    public void call(Object obj) {
        onResult((DisResultVO) obj);
    }

    final ActionListener listener;
    final EntDishonActionImpl owner;
}
