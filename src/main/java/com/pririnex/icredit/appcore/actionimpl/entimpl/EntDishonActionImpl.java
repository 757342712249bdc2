/*
 * Runs a paged search by entity name and identity, but only after checking that the name is
 * present. It then uses the shared Rx chain: the EntDishonActionImpl$2 request step and
 * RetryWhenProcess tagged getDishonestList. Work runs on the IO scheduler, and results arrive on
 * the main thread through ActionSubscriber with EntDishonActionImpl$1 as the success callback.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.DisResultVO;
import com.pririnex.icredit.appcore.action.entaction.EntDishonAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 失信
 */

public class EntDishonActionImpl extends BaseActionImpl implements EntDishonAction {
    @Override
    public void searchDishonest(final String entName, final String identity, final int pageNo, final ActionListener<DisResultVO> listener) {
        // A null or empty name fails fast: the listener gets onError with ApiException(100, "")
        // without a preceding onStart, and no request or subscription is created. With no
        // listener, the call does nothing.
        if (TextUtils.isEmpty(entName)){
            if (listener != null){
                listener.onError(new ApiException(100, ""));
            }
            return;
        }
        if (listener != null){
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        Subscription mSubscription = Observable.just(null)
                .flatMap(new EntDishonActionImpl$2(this, apiService, entName, identity, pageNo))
                .retryWhen(new RetryWhenProcess("getDishonestList", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<DisResultVO>(new EntDishonActionImpl$1(this, listener), listener));

        // The subscription is only registered for names that passed the check.
        compositeSubscription.add(mSubscription);
    }
}
