/*
 * Submits an invoice application with amount, type, title, content and mailing details, and
 * reports to an ActionListener<Void> on the main thread. The pipeline has four stages: onStart on
 * the caller's thread, then the token check and the addInvoice call on an IO thread, then retry
 * handling by RetryWhenProcess, and finally delivery through ActionSubscriber.
 */
package com.pririnex.icredit.appcore.actionimpl.persionimpl;

import android.text.TextUtils;

import com.pririnex.icredit.appapi.retroapiimpl.AppApiServiceImpl;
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

/**
 * 发票
 */
public class BillingActionImpl extends BaseActionImpl {

    public void applyInvoice(final String invoiceAmt, final String invoiceType, final String title, final String content,
                             final String receiver, final String telNo, final String province, final String city,
                             final String address, final String postcode, final ActionListener<Void> listener) {
        if (listener != null) {
            listener.onStart();
        }
        // A new AppApiServiceImpl is created for each call and shared by the request and
        // RetryWhenProcess, so retries go through the same service object.
        final AppApiServiceImpl api = new AppApiServiceImpl();
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object o) {
                        // The check sits inside flatMap, so a resubscription by retryWhen
                        // evaluates the current token rather than the one present when
                        // applyInvoice was called.
                        if (token == null || TextUtils.isEmpty(token.getAccess_token()) || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        return api.addInvoice(token, invoiceAmt, invoiceType, title, content, receiver, telNo,
                                province, city, address, postcode);
                    }
                })
                .retryWhen(new RetryWhenProcess("addInvoice", api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Void>(new Action1<Void>() {
                    @Override
                    public void call(Void result) {
                        if (listener != null) {
                            listener.onResult("", result);
                        }
                    }
                }, listener));
        // Kept in the inherited subscriptions collection together with every other request made
        // through this instance.
        subscriptions.add(subscription);
    }
}
