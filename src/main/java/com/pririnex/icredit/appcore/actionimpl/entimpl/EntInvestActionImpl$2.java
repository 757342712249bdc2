/*
 * Request step for EntInvestActionImpl.searchInvestments. It returns searchEnterpriseByRange for
 * the captured entName, keyword, region and pageNo when a token is usable. Otherwise it returns a
 * RefreshException error.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.SearchResultVO;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Observable;
import rx.functions.Func1;

class EntInvestActionImpl$2
        implements Func1 {

    EntInvestActionImpl$2(EntInvestActionImpl outer, SkdApiServiceImpl apiService, String entName, String keyword, String region, int pageNo) {
        owner = outer;
        this.apiService = apiService;
        this.entName = entName;
        this.keyword = keyword;
        this.region = region;
        this.pageNo = pageNo;
    }

    public Observable<SearchResultVO> loadInvestments(Object o) {
        // A non-null static token, a non-empty access token and SdkPreference.hasToken() are all
        // required; failing any one short-circuits to the error branch.
        if (BaseActionImpl.token != null
                && !TextUtils.isEmpty(BaseActionImpl.token.getAccess_token())
                && SdkPreference.getInstance().hasToken()) {
            return apiService.searchEnterpriseByRange(BaseActionImpl.token, entName, keyword, region, pageNo);
        } else {
            return Observable.error(new RefreshException("Your SDK is not registered"));
        }
    }

    @Override
    public Object call(Object obj) {
        // The input is the single null item from Observable.just(null) and is ignored. A retry
        // calls this again with the same captured arguments.
        return loadInvestments(obj);
    }

    final SkdApiServiceImpl apiService;
    final String entName;
    final EntInvestActionImpl owner;
    final int pageNo;
    final String keyword;
    final String region;
}
