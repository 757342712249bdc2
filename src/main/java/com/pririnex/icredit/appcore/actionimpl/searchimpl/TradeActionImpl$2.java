/*
 * Builds the network request for one trade search when the stream's single trigger item arrives.
 * It takes the city code from the optional bean, checks the token held in BaseActionImpl, and
 * returns either the service's trade-record stream, with every captured filter passed through, or
 * an error stream that the retry stage downstream can react to.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SearchTradeResultVO;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Observable;
import rx.functions.Func1;

class TradeActionImpl$2 implements Func1 {
	final GroupVO.ItemsBean bean;
	final SkdApiServiceImpl skdApiService;
	final String searchKey;
	final String searchType;
	final int pageIndex;
	final String status;
	final String sortField;
	final String sortOrder;
	final TradeActionImpl owner;

	TradeActionImpl$2(TradeActionImpl owner, GroupVO.ItemsBean bean, SkdApiServiceImpl skdApiService, String searchKey, String searchType, int pageIndex, String status, String sortField, String sortOrder) {
		this.owner = owner;
		this.bean = bean;
		this.skdApiService = skdApiService;
		this.searchKey = searchKey;
		this.searchType = searchType;
		this.pageIndex = pageIndex;
		this.status = status;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
	}

	public Observable<SearchTradeResultVO> requestTrades(Object o) {
		// Without a bean the city code is passed as null; with one, the bean's value is used
		// unchanged.
		String cityCode = null;
		if (bean != null)
			cityCode = bean.getValue();
		// All three must hold: the preference reports a token, the shared token is set, and its
		// access token is non-empty.
		if (SdkPreference.getInstance().hasToken() && BaseActionImpl.token != null && !TextUtils.isEmpty(BaseActionImpl.token.getAccess_token())) {
			return skdApiService.searchTradeRecords(BaseActionImpl.token, searchKey, searchType, cityCode, pageIndex, status, sortField, sortOrder);
		} else {
			return Observable.error(new RefreshException("Your SDK is not registered"));
		}
	}

	@Override
	public Object call(Object o) {
		// The incoming item is ignored; only the captured fields shape the request.
		return requestTrades(o);
	}
}
