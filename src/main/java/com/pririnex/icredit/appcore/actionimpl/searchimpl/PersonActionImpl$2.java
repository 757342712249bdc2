/*
 * Builds the network request for one person search when the stream's single trigger item arrives.
 * It turns the city into province and city codes, checks the token held in BaseActionImpl, and
 * returns either the service's filtered-search stream or an error stream that the retry stage
 * downstream can react to.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.appmodel.search.CityVO;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Observable;
import rx.functions.Func1;

class PersonActionImpl$2 implements Func1 {
	final CityVO city;
	final SkdApiServiceImpl skdApiService;
	final String searchKey;
	final String type;
	final int pageIndex;
	final PersonActionImpl owner;

	PersonActionImpl$2(PersonActionImpl owner, CityVO city, SkdApiServiceImpl skdApiService, String searchKey, String type, int pageIndex) {
		this.owner = owner;
		this.city = city;
		this.skdApiService = skdApiService;
		this.searchKey = searchKey;
		this.type = type;
		this.pageIndex = pageIndex;
	}

	public Observable<SearchResultVO> requestSearch(Object o) {
		// city must not be null, since getCityCode is called without a check; a code of 0 is sent
		// as an empty string, while 310 would become "310".
		String cityCode = "";
		if (city.getCityCode() != 0)
			cityCode = city.getCityCode() + "";
		// All three must hold: the preference reports a token, the shared token is set, and its
		// access token is non-empty.
		if (SdkPreference.getInstance().hasToken() && BaseActionImpl.token != null && !TextUtils.isEmpty(BaseActionImpl.token.getAccess_token())) {
			return skdApiService.searchFiltered(BaseActionImpl.token, searchKey, city.getProvinceCode(), cityCode, type, pageIndex);
		} else {
			return Observable.error(new RefreshException("Your SDK is not registered"));
		}
	}

	@Override
	public Object call(Object o) {
		// The incoming item is ignored; only the captured fields shape the request.
		return requestSearch(o);
	}
}
