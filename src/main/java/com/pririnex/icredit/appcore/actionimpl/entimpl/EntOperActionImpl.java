/*
 * Runs an operator search on the remote API for a query, name token and page, and reports the
 * outcome to an ActionListener. An empty query fails at once. Otherwise onStart fires, and a
 * deferred step checks the inherited token and the SDK registration. The service call then runs on
 * the I/O scheduler under retryWhen, and results arrive on the main thread. The subscription is
 * kept in the inherited composite so it can be cancelled with the others.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.OperResultVO;
import com.pririnex.icredit.appcore.action.entaction.EntOperatorAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EntOperActionImpl extends BaseActionImpl implements EntOperatorAction {

    @Override
    public void searchOperators(String query, String nameToken, int page,
                                ActionListener<OperResultVO> listener) {
        // A null or empty query gets only onError, with no onStart and no request built.
        if (TextUtils.isEmpty(query)) {
            if (listener != null) {
                listener.onError(new ApiException(100, ""));
            }
            return;
        }
        if (listener != null) {
            listener.onStart();
        }
        // A new service instance is made for each call, and the request and the retry handler
        // share it.
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        // The single dummy item plus flatMap defers the token check and the request until
        // subscription. They then run on the I/O thread and are rebuilt each time retryWhen
        // resubscribes.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<OperResultVO>>() {
                    @Override
                    public Observable<OperResultVO> call(Object o) {
                        // A null token, an empty access token or no stored token in SdkPreference
                        // each become a RefreshException, which is first offered to the retryWhen
                        // handler below.
                        if (token == null || TextUtils.isEmpty(token.getAccess_token()) || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        return apiService.getOperations(token, query, nameToken, page);
                    }
                })
                .retryWhen(new RetryWhenProcess("getOperatorLists", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<OperResultVO>(new Action1<OperResultVO>() {
                    @Override
                    public void call(OperResultVO result) {
                        if (listener != null) {
                            listener.onResult("", result);
                        }
                    }
                }, listener));
        // Adding to the inherited composite means unsubscribing it also cancels this request.
        compositeSubscription.add(subscription);
    }
}
