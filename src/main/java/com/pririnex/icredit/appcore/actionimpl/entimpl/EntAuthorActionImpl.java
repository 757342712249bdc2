package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.CopyRightVO;
import com.pririnex.icredit.appcore.action.entaction.EntAuthorAction;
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
 * 著作权：category "1" 作品著作权，"2" 软件著作权
 */
public class EntAuthorActionImpl extends BaseActionImpl implements EntAuthorAction {

    public void loadWorks(String name, String category, int page, ActionListener<CopyRightVO> listener) {
        loadCopyrights(name, category, page, listener);
    }

    @Override
    public void loadCopyrights(final String name, final String category, final int page, final ActionListener<CopyRightVO> listener) {
        if (listener != null) {
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        // The single null item lets flatMap defer the token check until subscription. Each
        // resubscription made by retryWhen therefore re-reads the token field instead of reusing a
        // value captured here.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<CopyRightVO>>() {
                    @Override
                    public Observable<CopyRightVO> call(Object o) {
                        // A null token, an empty access token or no token saved in SdkPreference
                        // all end the attempt with a RefreshException. That exception is passed
                        // through retryWhen to RetryWhenProcess.
                        if (token == null || TextUtils.isEmpty(token.getAccess_token()) || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        return apiService.getCopyrights(token, name, category, page);
                    }
                })
                .retryWhen(new RetryWhenProcess("getCopyrightList", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<CopyRightVO>(new Action1<CopyRightVO>() {
                    @Override
                    public void call(CopyRightVO result) {
                        if (listener != null) {
                            // Success always carries an empty string as the first argument;
                            // ActionSubscriber reports errors and calls onFinish.
                            listener.onResult("", result);
                        }
                    }
                }, listener));
        subscriptions.add(subscription);
    }
}
