/*
 * Loads an enterprise's annual report list. onStart is called right away; then, on the io
 * scheduler, the token is checked and getAnnualReports is called, with RetryWhenProcess handling
 * failures and ActionSubscriber passing the list to the listener on the main thread.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.enterprise.AnReportVO;
import com.pririnex.icredit.appcore.action.entaction.EntAnReportAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 年报
 */
public class EntAnReportActionImpl extends BaseActionImpl implements EntAnReportAction {

    @Override
    public void getAnReports(final String unique, final ActionListener<List<AnReportVO>> listener) {
        if (listener != null) {
            listener.onStart();
        }
        // The same service instance serves the request and RetryWhenProcess.
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        // just(null) followed by flatMap makes the token check part of the subscribed chain, so
        // each retry re-reads the token field.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<List<AnReportVO>>>() {
                    @Override
                    public Observable<List<AnReportVO>> call(Object o) {
                        // Without a usable token the call fails with RefreshException before any
                        // request is made.
                        if (token == null || TextUtils.isEmpty(token.getAccess_token()) || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        return apiService.getAnnualReports(token, unique);
                    }
                })
                .retryWhen(new RetryWhenProcess("getAnnualReport", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<AnReportVO>>(new Action1<List<AnReportVO>>() {
                    @Override
                    public void call(List<AnReportVO> result) {
                        if (listener != null) {
                            // The listener may be null, in which case the result is dropped.
                            listener.onResult("", result);
                        }
                    }
                }, listener));
        // Kept in the inherited subscriptions collection, not returned to the caller.
        subscriptions.add(subscription);
    }
}
