/*
 * Runs two enterprise requests, claim status and error-correction submission, through one Rx
 * pattern. onStart is called at once, a deferred step checks the SDK token and calls
 * SkdApiServiceImpl, RetryWhenProcess handles failures, and the work runs on the io scheduler.
 * ActionSubscriber then delivers the result to the listener on the main thread. Each Subscription
 * is added to the inherited subscriptions collection.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.enterprise.ClaimStatusVO;
import com.pririnex.icredit.appcore.action.entaction.CorrectAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import java.io.File;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 纠错
 */
public class CorrectActionImpl extends BaseActionImpl implements CorrectAction {

    @Override
    public void getClaimStatus(final String unique, final ActionListener<ClaimStatusVO> listener) {
        if (listener != null) {
            // Called synchronously on the caller's thread, before any request work.
            listener.onStart();
        }
        // A new service for each call, shared with RetryWhenProcess so retries act on the same
        // instance.
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        // Starting from just(null) defers the token check into flatMap, so it runs on the io
        // thread at subscription and again on every retry, reading the current token field.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<ClaimStatusVO>>() {
                    @Override
                    public Observable<ClaimStatusVO> call(Object o) {
                        // A null token, an empty access token or no stored token in SdkPreference
                        // raises RefreshException into the retry step instead of calling the
                        // server.
                        if (token == null || TextUtils.isEmpty(token.getAccess_token()) || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        return apiService.getClaimStatus(token, unique);
                    }
                })
                .retryWhen(new RetryWhenProcess("checkIdentify", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<ClaimStatusVO>(new Action1<ClaimStatusVO>() {
                    @Override
                    public void call(ClaimStatusVO result) {
                        if (listener != null) {
                            // The message argument is always empty here.
                            listener.onResult("", result);
                        }
                    }
                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * 纠错类型以 "|" 连接；图片先压缩再上传。
     */
    @Override
    public void submit(Set<Integer> types, final String content, final String unique, final String companyName,
                       final String phone, final List<String> imagePaths, final ActionListener<Void> listener) {
        if (listener != null) {
            listener.onStart();
        }
        // Set iteration order decides the joined order, e.g. {1, 3} gives 1|3; null or empty types
        // give an empty string.
        final String categories = types == null ? "" : TextUtils.join("|", types);
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        Subscription subscription = Observable.just((Object) null)
                .map(new EntCommentImpl$7(null, imagePaths))
                .flatMap(new Func1<File[], Observable<Void>>() {
                    @Override
                    public Observable<Void> call(File[] files) {
                        if (token == null || TextUtils.isEmpty(token.getAccess_token()) || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        // The files, content and joined categories go up in a single call.
                        return apiService.correctEnterpriseInfo(token, categories, content, unique, companyName, phone, files);
                    }
                })
                .retryWhen(new RetryWhenProcess("postEntCorrectInfo", apiService))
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
        subscriptions.add(subscription);
    }
}
