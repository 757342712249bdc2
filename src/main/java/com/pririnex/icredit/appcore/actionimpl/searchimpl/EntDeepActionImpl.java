/*
 * Starts a deep enterprise search, polls for results by job id, and runs a one-second tick timer,
 * all as RxJava chains. The search and poll methods follow one pattern: they notify the listener's
 * onStart and put the API call inside flatMap so it runs on an io thread. They then apply a retry
 * handler and switch to the main thread, where status 200 goes to onResult and any other status
 * goes to onError. Every subscription started here is added to the inherited subscriptions
 * collection.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import com.android.icredit.appmodel.search.EntDeepVO;
import com.pririnex.icredit.appcore.action.searchaction.EntDeepAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryJobIdProcess;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.apiresult.JobIdResponse;
import com.pririnex.icredit.appsdk.apiresult.LoopResponse;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EntDeepActionImpl extends BaseActionImpl implements EntDeepAction {
    @Override
    public void startTimer(final ActionListener<Long> listener) {
        // Emits 0, 1, 2 and so on once per second on the main thread and never completes by
        // itself, so ticks continue until the subscription is unsubscribed. The listener gets each
        // count as its result, for example 4 after about five seconds.
        Subscription subscription = Observable.interval(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Long>(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (listener != null) {
                            listener.onResult("", aLong);
                        }
                    }
                }, listener));

        // The subscription is not returned to the caller, so this inherited collection is the only
        // place that holds the handle to the otherwise endless timer.
        subscriptions.add(subscription);
    }

    @Override
    public void loopResult(final String jobId, final ActionListener<LoopResponse<List<EntDeepVO>>> listener) {
        if (listener != null) {
            listener.onStart();
        }
        final SkdApiServiceImpl api = new SkdApiServiceImpl();
        // Wrapping the call in just(null).flatMap builds the request only when the chain is
        // subscribed, on the io scheduler. Each resubscription caused by retryWhen then calls
        // getDeepLoop again instead of replaying an earlier result.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<LoopResponse<List<EntDeepVO>>>>() {
                    @Override
                    public Observable<LoopResponse<List<EntDeepVO>>> call(Object o) {
                        return api.getDeepLoop(token, jobId);
                    }
                }).retryWhen(new RetryJobIdProcess("getDeepListsByJobId", api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<LoopResponse<List<EntDeepVO>>>(new Action1<LoopResponse<List<EntDeepVO>>>() {
                    @Override
                    public void call(LoopResponse<List<EntDeepVO>> searchResponse) {
                        // The whole response is serialized to JSON and logged before the status
                        // check, so failed responses are logged too.
                        Logger.info("getDeepListsByJobId", GsonUtils.gson.toJson(searchResponse));
                        // A response that arrives normally can still carry a failure status. Any
                        // status other than 200, such as 404, becomes an ApiException with the
                        // response's status and message and goes to onError instead of onResult.
                        if (searchResponse.getStatus() == 200) {
                            if (listener != null) {
                                listener.onResult("", searchResponse);
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(new ApiException(searchResponse.getStatus(), searchResponse.getMessage()));
                            }
                        }
                    }
                }, listener));
        subscriptions.add(subscription);
    }

    @Override
    public void deepSearch(final String keyword, final String hasFinancialInfo, final ActionListener<JobIdResponse<List<EntDeepVO>>> listener) {
        if (listener != null) {
            listener.onStart();
        }
        final SkdApiServiceImpl api = new SkdApiServiceImpl();
        // Same deferred pattern as loopResult, but with the general retry handler, and the keyword
        // and financial-info flag are passed unchanged to getDeepSearch.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<JobIdResponse<List<EntDeepVO>>>>() {
                    @Override
                    public Observable<JobIdResponse<List<EntDeepVO>>> call(Object o) {
                        return api.getDeepSearch(token, keyword, hasFinancialInfo);
                    }
                }).retryWhen(new RetryWhenProcess("EntDeepActionImpl", api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<JobIdResponse<List<EntDeepVO>>>(new Action1<JobIdResponse<List<EntDeepVO>>>() {
                    @Override
                    public void call(JobIdResponse<List<EntDeepVO>> searchResponse) {
                        Logger.info("getDeepLists", GsonUtils.gson.toJson(searchResponse));
                        // Status handling mirrors loopResult: 200 delivers the JobIdResponse to
                        // onResult, and any other status becomes an ApiException sent to onError.
                        if (searchResponse.getStatus() == 200) {
                            if (listener != null) {
                                listener.onResult("", searchResponse);
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(new ApiException(searchResponse.getStatus(), searchResponse.getMessage()));
                            }
                        }
                    }
                }, listener));
        subscriptions.add(subscription);
    }
}
