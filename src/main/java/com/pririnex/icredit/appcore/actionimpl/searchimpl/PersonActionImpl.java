/*
 * Runs person search, region-parameter loading and group-count filling as RxJava pipelines that
 * work on the io scheduler and report on the Android main thread. Each public method chains
 * PersonActionImpl$N helpers, hands the outcome to an ActionSubscriber wrapping the caller's
 * listener, and adds the subscription to the inherited subscriptions collection. A search creates
 * its own service and gives that same service to both the request step and RetryWhenProcess.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import android.content.Context;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.appmodel.search.CityVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appcore.action.searchaction.PersonSearchAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonActionImpl extends BaseActionImpl implements PersonSearchAction {
	@Override
	public String buildQueryString(String searchKey, CityVO city, String type, int
			pageIndex) {
		// Keys go in fixed order, each followed by "&", with pageIndex always last; key "li", no
		// city, type "a", page 2 gives searchKey=li&type=a&pageIndex=2. A null searchKey is
		// written as "null".
		StringBuffer buffer = new StringBuffer();
		buffer.append("searchKey=").append(searchKey).append("&");
		if (city != null) {
			buffer.append("province=").append(city.getProvinceCode()).append("&");
			buffer.append("cityCode=").append(city.getCityCode()).append("&");
		}
		if (type != null) {
			buffer.append("type=").append(type).append("&");
		}
		buffer.append("pageIndex=").append(pageIndex);
		return buffer.toString();

	}

	@Override
	public void searchPersons(String searchKey, CityVO city, String type, int pageIndex, ActionListener<SearchResultVO> listener) {
		// onStart fires on the calling thread before any request work is scheduled.
		if (listener != null)
			listener.onStart();

		// One service per call, shared by the request step and the retry handler.
		final SkdApiServiceImpl skdApiService = new SkdApiServiceImpl();

		// just(null) is only a trigger: PersonActionImpl$2 ignores it and builds the request on
		// subscription, and each resubscription by retryWhen rebuilds it, checking the token
		// again.
		Subscription requestRefresh = Observable.just(null)
				.switchMap(new PersonActionImpl$2(this, city, skdApiService, searchKey, type, pageIndex))
				.retryWhen(new RetryWhenProcess("EntSearchActionImpl", skdApiService))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ActionSubscriber<SearchResultVO>(new PersonActionImpl$1(this, listener), listener));

		subscriptions.add(requestRefresh);
	}

	@Override
	public void loadRegionParams(String provinceJson, String cityJson, Context context, ActionListener<List<ParamsVO>> listener) {


		// zip waits for both parsed lists before PersonActionImpl$6 attaches cities to provinces;
		// if a parser returns null instead of a stream, flatMap fails and the stream ends with an
		// error. Unlike searchPersons, this method never calls listener.onStart.
		Subscription subscription = Observable.zip(
				Observable.just(provinceJson).flatMap(new PersonActionImpl$3(this, context)),
				Observable.just(cityJson).flatMap(new PersonActionImpl$4(this, context)),
				new PersonActionImpl$6(this)
		)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ActionSubscriber<List<ParamsVO>>(new PersonActionImpl$5(this, listener), listener));

		subscriptions.add(subscription);
	}

	@Override
	public void fillGroupCounts(final List<ParamsVO> paramsVOs, final List<GroupVO.ItemsBean> itemsBeans, ActionListener<Void> listener) {
		// A null or empty param list returns at once, so the listener gets no callback of any
		// kind.
		if (paramsVOs == null || paramsVOs.size() == 0)
			return;
		// subscribeOn comes before map, so the caller's lists are changed on an io thread before
		// the null result reaches the listener on the main thread.
		Subscription subscription = Observable.just(null)
				.subscribeOn(Schedulers.io())
				.map(new PersonActionImpl$8(this, paramsVOs, itemsBeans))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ActionSubscriber<Void>(new PersonActionImpl$7(this, listener), listener));

		subscriptions.add(subscription);
	}
}
