/*
 * Queries court announcements by name in two ways: one page of the list, or the latest
 * announcement. Both overloads call onStart at once, defer the token check and service call into
 * flatMap on the io scheduler, use RetryWhenProcess on failure and deliver on the main thread
 * through ActionSubscriber. Each stores its Subscription in the inherited subscriptions.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.AunceResultVO;
import com.pririnex.icredit.appcore.action.entaction.EntAnnounceAction;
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

/**
 * 法院公告
 */
public class EntAnnounceActionImpl extends BaseActionImpl implements EntAnnounceAction {

    /**
     * 按页查询公告列表
     */
    @Override
    public void getAnnounces(final String name, final int page, final ActionListener<AunceResultVO> listener) {
        // onStart runs synchronously before any network work; a null listener is allowed
        // throughout.
        if (listener != null) {
            listener.onStart();
        }
        // Created for each call and handed to RetryWhenProcess too, so retries use this instance.
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<AunceResultVO>>() {
                    @Override
                    public Observable<AunceResultVO> call(Object o) {
                        // Checked inside flatMap so it runs at subscription and again on each
                        // retry, reading the current token field; a failed check becomes
                        // RefreshException.
                        if (token == null || TextUtils.isEmpty(token.getAccess_token()) || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        // name and page go to getAnnounceList unchanged.
                        return apiService.getAnnounceList(token, name, page);
                    }
                })
                .retryWhen(new RetryWhenProcess("getAnnouncementList", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<AunceResultVO>(new Action1<AunceResultVO>() {
                    @Override
                    public void call(AunceResultVO result) {
                        if (listener != null) {
                            // Delivered on the main thread with an empty message.
                            listener.onResult("", result);
                        }
                    }
                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * 最新一条公告
     */
    @Override
    public void getAnnounces(final String name, final ActionListener<AunceResultVO> listener) {
        // Same flow as the paged overload, differing only in the service call and the retry label.
        if (listener != null) {
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<AunceResultVO>>() {
                    @Override
                    public Observable<AunceResultVO> call(Object o) {
                        if (token == null || TextUtils.isEmpty(token.getAccess_token()) || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        // Takes only the name, with no page.
                        return apiService.getLatestAnnounce(token, name);
                    }
                })
                .retryWhen(new RetryWhenProcess("searchAnnouncements", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<AunceResultVO>(new Action1<AunceResultVO>() {
                    @Override
                    public void call(AunceResultVO result) {
                        if (listener != null) {
                            listener.onResult("", result);
                        }
                    }
                }, listener));
        // Stored like the paged request's subscription; the method returns nothing to cancel with.
        subscriptions.add(subscription);
    }
}
