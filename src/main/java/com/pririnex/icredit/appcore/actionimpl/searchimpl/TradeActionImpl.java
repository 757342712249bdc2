/*
 * Runs trade searches as an RxJava pipeline on the io scheduler that reports on the Android main
 * thread through an ActionSubscriber wrapping the caller's listener, and builds a matching query
 * string. A search creates its own service, gives it to both TradeActionImpl$2 and
 * RetryWhenProcess, and adds the subscription to the inherited subscriptions collection.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SearchTradeResultVO;
import com.pririnex.icredit.appcore.action.searchaction.TradeSearchAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TradeActionImpl extends BaseActionImpl implements TradeSearchAction {
    @Override
    public String buildQueryString(String searchKey, String searchType, GroupVO.ItemsBean city,
                                   int pageIndex, String status, String
                                           sortField, String sortOrder) {
        // Optional parts are skipped when null, each part ends in "&", and pageIndex always comes
        // last.
        StringBuffer buffer = new StringBuffer();
        buffer.append("searchKey=").append(searchKey).append("&");
        if (searchType != null) {
            buffer.append("searchType=").append(searchType).append("&");
        }
        if (city != null) {
            // The city value and sortOrder are appended with no key name: key "x", city value
            // "21", sortOrder "desc", page 1 and the other options null give
            // searchKey=x&21&desc&pageIndex=1.
            buffer.append("").append(city.getValue()).append("&");
        }
		if (status != null) {
			buffer.append("status=").append(status).append("&");
		}
		if (sortField != null) {
			buffer.append("sortField=").append(sortField).append("&");
		}
		if (sortOrder != null) {
			buffer.append("").append(sortOrder).append("&");
		}
        buffer.append("pageIndex=").append(pageIndex);
        return buffer.toString();

    }

    @Override
    public void searchTrades(String searchKey, String searchType, GroupVO.ItemsBean city, int pageIndex,
			 String status, String sortField, String sortOrder, ActionListener<SearchTradeResultVO> listener) {
        // onStart fires on the calling thread before any request work is scheduled.
        if (listener != null)
            listener.onStart();

        final SkdApiServiceImpl skdApiService = new SkdApiServiceImpl();

        // just(null) is only a trigger: TradeActionImpl$2 builds the request on subscription, and
        // each resubscription by retryWhen rebuilds it with the same service.
        Subscription requestRefresh = Observable.just(null)
                .switchMap(new TradeActionImpl$2(this, city, skdApiService, searchKey, searchType, pageIndex, status, sortField, sortOrder))
                .retryWhen(new RetryWhenProcess("EntSearchActionImpl", skdApiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<SearchTradeResultVO>(new TradeActionImpl$1(this, listener), listener));

        // The subscription joins the others held by this object.
        subscriptions.add(requestRefresh);
    }

}
