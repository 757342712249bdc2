/*
 * Upload step of EntCommentImpl.submitComment. It receives the File array produced by the
 * preceding map step. If the token is usable, it sends the array to addCommentThread together with
 * the captured entId, title, content, parentId and threadType. Otherwise it emits a
 * RefreshException.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

class EntCommentImpl$6
        implements Func1 {

    EntCommentImpl$6(EntCommentImpl outer, SkdApiServiceImpl apiService, String entId, String title, String content, String parentId, String threadType) {
        owner = outer;
        this.apiService = apiService;
        this.entId = entId;
        this.title = title;
        this.content = content;
        this.parentId = parentId;
        this.threadType = threadType;
    }

    /**
     * files is null when no images were supplied, because the map step returns null for a null or
     * empty list, and that null is passed on unchanged.
     */
    public Observable<Void> uploadComment(File[] files) {
        if (BaseActionImpl.token != null
                && !TextUtils.isEmpty(BaseActionImpl.token.getAccess_token())
                && SdkPreference.getInstance().hasToken()) {
            return apiService.addCommentThread(BaseActionImpl.token, entId, title,
                    content, parentId, threadType, files);
        } else {
            return Observable.error(new RefreshException("Your SDK is not registered"));
        }
    }

    @Override
    public Object call(Object obj) {
        // The upstream item must be a File array or null; any other type makes the cast throw
        // ClassCastException.
        return uploadComment((File[]) obj);
    }

    final SkdApiServiceImpl apiService;
    final String content;
    final String entId;
    final EntCommentImpl owner;
    final String parentId;
    final String threadType;
    final String title;
}
