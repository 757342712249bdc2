/*
 * Builds the comment-list request for EntCommentImpl.getComments. As the flatMap function it
 * ignores the upstream item and turns the captured type, entId and keyword into the service
 * observable. If no usable token is present, it returns an error instead.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.CommentResultVO;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Observable;
import rx.functions.Func1;

class EntCommentImpl$2
        implements Func1 {

    EntCommentImpl$2(EntCommentImpl outer, SkdApiServiceImpl apiService, int type, String entId, String keyword) {
        owner = outer;
        this.apiService = apiService;
        this.type = type;
        this.entId = entId;
        this.keyword = keyword;
    }

    public Observable<CommentResultVO> loadComments(Object o) {
        // All three checks must pass: the static token object exists, its access token is
        // non-empty, and SdkPreference reports a stored token.
        if (BaseActionImpl.token != null
                && !TextUtils.isEmpty(BaseActionImpl.token.getAccess_token())
                && SdkPreference.getInstance().hasToken()) {
            return apiService.getCommentList(BaseActionImpl.token, type, entId, keyword);
        } else {
            // This error travels down to retryWhen. Each resubscription calls this method again,
            // so the token is re-checked on every retry.
            return Observable.error(new RefreshException("Your SDK is not registered"));
        }
    }

    @Override
    public Object call(Object obj) {
        return loadComments(obj);
    }

    final SkdApiServiceImpl apiService;
    final String entId;
    final String keyword;
    final EntCommentImpl owner;
    final int type;
}
