/*
 * Request step for EntCommentImpl.likeComment: once the token checks pass, this flatMap function
 * returns the service observable for the captured entId; otherwise it returns an observable
 * failing with RefreshException.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Observable;
import rx.functions.Func1;

class EntCommentImpl$4
        implements Func1 {

    EntCommentImpl$4(EntCommentImpl outer, SkdApiServiceImpl apiService, String entId) {
        owner = outer;
        this.apiService = apiService;
        this.entId = entId;
    }

    /**
     * The parameter is the single null item emitted by Observable.just(null) and is not read.
     */
    public Observable<Void> submitComment(Object o) {
        // The gate matches the other request steps, and a retry runs it again because retryWhen
        // resubscribes to the chain from its start.
        if (BaseActionImpl.token != null
                && !TextUtils.isEmpty(BaseActionImpl.token.getAccess_token())
                && SdkPreference.getInstance().hasToken()) {
            return apiService.removeAttention(BaseActionImpl.token, entId);
        } else {
            return Observable.error(new RefreshException("Your SDK is not registered"));
        }
    }

    @Override
    public Object call(Object obj) {
        return submitComment(obj);
    }

    final SkdApiServiceImpl apiService;
    final String entId;
    final EntCommentImpl owner;
}
