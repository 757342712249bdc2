/*
 * Parses a city JSON string into a CityVO list through CommonUtils and wraps it in a one-item
 * stream for flatMap. On a JSON error it prints and logs the exception and returns null instead of
 * a stream.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import android.content.Context;

import com.android.icredit.appmodel.search.CityVO;
import com.pririnex.icredit.appcore.utils.CommonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.functions.Func1;

class PersonActionImpl$4 implements Func1 {
	final Context context;
	final PersonActionImpl owner;

	PersonActionImpl$4(PersonActionImpl owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	public Observable<List<CityVO>> parseCitys(String s) {
		try {
			return Observable.just(CommonUtils.loadCityList(context, s));
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.info("parseAssertCitys", e);
			return null;
		}
	}

	@Override
	public Object call(Object o) {
		// The cast assumes the upstream item is a String.
		return parseCitys((java.lang.String) o);
	}
}
