/*
 * Success callback for EntCommentImpl.replyComment, also reached through deleteComment: the item
 * is cast to Void and passed to the listener if one was given.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import com.pririnex.icredit.appcore.listener.ActionListener;

import rx.functions.Action1;

class EntCommentImpl$8
        implements Action1 {

    EntCommentImpl$8(EntCommentImpl outer, ActionListener listener) {
        owner = outer;
        this.listener = listener;
    }

    public void onResult(Void res) {
        if (listener != null) {
            listener.onResult("", res);
        }
    }

    @Override
    public void call(Object obj) {
        onResult((Void) obj);
    }

    final ActionListener listener;
    final EntCommentImpl owner;
}
