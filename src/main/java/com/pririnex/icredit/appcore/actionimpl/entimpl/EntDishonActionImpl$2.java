/*
 * Request step for searchDishonest. As the flatMap function it ignores its input and returns the
 * getDisputes observable for the captured entName, identity and pageNo. If the token checks fail,
 * it returns a RefreshException error.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.DisResultVO;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Observable;
import rx.functions.Func1;

class EntDishonActionImpl$2
        implements Func1 {

    EntDishonActionImpl$2(EntDishonActionImpl outer, SkdApiServiceImpl apiService, String entName, String identity, int pageNo) {
        owner = outer;
        this.apiService = apiService;
        this.entName = entName;
        this.identity = identity;
        this.pageNo = pageNo;
    }

    public Observable<DisResultVO> loadDishonest(Object o) {
        if (BaseActionImpl.token != null
                && !TextUtils.isEmpty(BaseActionImpl.token.getAccess_token())
                && SdkPreference.getInstance().hasToken()) {
            // pageNo is passed through unchanged, with no range check at this point.
            return apiService.getDisputes(BaseActionImpl.token, entName, identity, pageNo);
        } else {
            // The error reaches retryWhen, so RetryWhenProcess receives it like any other request
            // failure.
            return Observable.error(new RefreshException("Your SDK is not registered"));
        }
    }

    @Override
    public Object call(Object obj) {
        return loadDishonest(obj);
    }

    final SkdApiServiceImpl apiService;
    final String entName;
    final int pageNo;
    final String identity;
    final EntDishonActionImpl owner;
}
