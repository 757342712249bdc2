/*
 * Runs a patent search with the given name, page and filter values, and reports to an
 * ActionListener. The token check and the service call are deferred into a flatMap so they run on
 * the I/O scheduler and are rebuilt on each retryWhen resubscription. Results are delivered on the
 * main thread through an ActionSubscriber, and the subscription joins the inherited composite.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.PatentResultVO;
import com.pririnex.icredit.appcore.action.entaction.EntPatentAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EntPatentActionImpl extends BaseActionImpl implements EntPatentAction {
    @Override
    public void searchPatents(String name, final int pageIndex, String patentNo, String date, String category, boolean isLast, String isAuth, String key, String pageToken, final ActionListener<PatentResultVO> actionListener) {
        // Nothing is validated here, so onStart fires on every call and all filters go to the
        // service unchanged.
        if (actionListener != null) {
            actionListener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        // Wrapping the work in flatMap over one dummy item means the token is read at subscribe
        // time, not at call time.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<PatentResultVO>>() {
                    @Override
                    public Observable<PatentResultVO> call(Object o) {
                        // A null token, an empty access token or no stored token in SdkPreference
                        // become a RefreshException, which goes first to the retryWhen handler
                        // below.
                        if (token == null || TextUtils.isEmpty(token.getAccess_token()) || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        return apiService.searchPatents(token, name, pageIndex, patentNo, date, category, isLast, isAuth, key, pageToken);
                    }
                })
                .retryWhen(new RetryWhenProcess("getPatentLists", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<PatentResultVO>(new Action1<PatentResultVO>() {
                    @Override
                    public void call(PatentResultVO result) {
                        if (actionListener != null) {
                            actionListener.onResult("", result);
                        }
                    }
                }, actionListener));
        // Kept in the inherited composite, so unsubscribing that composite cancels this search.
        compositeSubscription.add(subscription);
    }
}
