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

    EntCommentImpl$6(EntCommentImpl outer, SkdApiServiceImpl skdapiserviceimpl, String s, String s1, String s2, String s3, String s4) {
        owner = outer;
        apiService = skdapiserviceimpl;
        entId = s;
        title = s1;
        content = s2;
        parentId = s3;
        threadType = s4;
    }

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
