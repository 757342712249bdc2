/*
 * Success callback for EntCommentImpl.getComments: ActionSubscriber passes each emitted item to
 * call, which casts it to CommentResultVO and hands it to the listener.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import com.android.icredit.appmodel.result.CommentResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import rx.functions.Action1;

class EntCommentImpl$1
        implements Action1 {

    EntCommentImpl$1(EntCommentImpl outer, ActionListener listener) {
        owner = outer;
        this.listener = listener;
    }

    public void onResult(CommentResultVO res) {
        // A null listener is allowed, and the result is then dropped without error.
        if (listener != null) {
            listener.onResult("", res);
        }
    }

    @Override
    public void call(Object obj) {
        onResult((CommentResultVO) obj);
    }

    final ActionListener listener;
    final EntCommentImpl owner;
}
