/*
 * Request step for EntJudgeActionImpl.getJudgments. As the flatMap function it returns
 * getJudgeDetail for the captured caseNo when a usable token exists. Otherwise it returns an
 * observable failing with RefreshException.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.enterprise.JudegVO;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Observable;
import rx.functions.Func1;

class EntJudgeActionImpl$2
        implements Func1 {

    EntJudgeActionImpl$2(EntJudgeActionImpl outer, SkdApiServiceImpl apiService, String caseNo) {
        owner = outer;
        this.apiService = apiService;
        this.caseNo = caseNo;
    }

    public Observable<JudegVO> loadJudgeContent(Object o) {
        // The token is read from static state when the chain subscribes on the IO thread, and
        // again on each retry.
        if (BaseActionImpl.token != null
                && !TextUtils.isEmpty(BaseActionImpl.token.getAccess_token())
                && SdkPreference.getInstance().hasToken()) {
            return apiService.getJudgeDetail(BaseActionImpl.token, caseNo);
        } else {
            return Observable.error(new RefreshException("Your SDK is not registered"));
        }
    }

    @Override
    public Object call(Object obj) {
        // The argument is the null item from Observable.just(null) and plays no part in the
        // request.
        return loadJudgeContent(obj);
    }

    final SkdApiServiceImpl apiService;
    final String caseNo;
    final EntJudgeActionImpl owner;
}
