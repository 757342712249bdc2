/*
 * Loads home page content through the app API on an io thread and delivers it to the listener on
 * the main thread. Before any request, the SDK must report a stored token and the inherited token
 * must have a non-empty access token. Otherwise the chain fails with a RefreshException, which
 * passes through the same retry handler as a failed request. Unlike the deep search actions, the
 * result is passed on without a status check.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.HomeResultVO;
import com.pririnex.icredit.appapi.retroapiimpl.AppApiServiceImpl;
import com.pririnex.icredit.appcore.action.searchaction.HomeAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeActionImpl extends BaseActionImpl implements HomeAction {
    @Override
    public void getHomeData(final ActionListener<HomeResultVO> listener) {
        if (listener != null) {
            listener.onStart();
        }
        final AppApiServiceImpl api = new AppApiServiceImpl();
        // Putting both the token check and the call inside flatMap means both run again on every
        // resubscription by retryWhen. Because the token field is read inside call, each attempt
        // uses whatever value the field holds at that moment.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<HomeResultVO>>() {
                    @Override
                    public Observable<HomeResultVO> call(Object o) {
                        // Only call the API once the SDK holds a usable access token
                        if (!SdkPreference.getInstance().hasToken() || token == null || TextUtils.isEmpty(token.getAccess_token())) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }

                        return api.getHomepageContent(token);
                    }
                }).retryWhen(new RetryWhenProcess("getHomeConfig", api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<HomeResultVO>(new Action1<HomeResultVO>() {
                    @Override
                    public void call(HomeResultVO result) {
                        if (listener != null) {
                            listener.onResult("", result);
                        }
                    }
                }, listener));
        // The subscription joins the inherited collection like every other chain in these actions.
        subscriptions.add(subscription);
    }
}
