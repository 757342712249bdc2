/*
 * Success callback for EntJudgeActionImpl.getJudgments: the emitted item is cast to JudegVO and
 * passed to the listener, if one exists.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import com.android.icredit.appmodel.enterprise.JudegVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import rx.functions.Action1;

class EntJudgeActionImpl$1
        implements Action1 {

    EntJudgeActionImpl$1(EntJudgeActionImpl outer, ActionListener listener) {
        owner = outer;
        this.listener = listener;
    }

    public void onResult(JudegVO res) {
        if (listener != null) {
            listener.onResult("", res);
        }
    }

    @Override
    public void call(Object obj) {
        onResult((JudegVO) obj);
    }

    final ActionListener listener;
    final EntJudgeActionImpl owner;
}
