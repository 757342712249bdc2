/*
 * Wraps two certificate queries, a summary for one entity and a paged, filtered certificate
 * search, as RxJava chains that report to an ActionListener. Each method calls onStart, then
 * builds a one-item chain whose flatMap checks the inherited token and the SdkPreference
 * registration before it calls the SkdApiServiceImpl request. Failures pass through
 * RetryWhenProcess, work runs on the io scheduler, and results are delivered on the Android main
 * thread through ActionSubscriber. Each Subscription is stored in the inherited
 * compositeSubscription.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.CertifiResultVO;
import com.android.icredit.appmodel.result.SummaryResultVO;
import com.pririnex.icredit.appcore.action.entaction.EntCerListAction;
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

public class EntCerListActionImpl extends BaseActionImpl implements EntCerListAction {

    @Override
    public void getCertificateSummary(final String entId, final ActionListener<SummaryResultVO> listener) {
        if (listener != null) {
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        Subscription subscription = Observable
                .just((Object) null)
                .flatMap(new Func1() {
                    @Override
                    public Observable<SummaryResultVO> call(Object o) {
                        // the request needs an access token and a registered SDK
                        if (token == null || TextUtils.isEmpty(token.getAccess_token())
                                || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        return apiService.getSummary(token, entId);
                    }
                })
                .retryWhen(new RetryWhenProcess("getCerSummaryLists", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1<SummaryResultVO>() {
                    @Override
                    public void call(SummaryResultVO vo) {
                        if (listener != null) {
                            listener.onResult("",vo);
                        }
                    }
                }, listener));
        // Keeping the subscription in the shared compositeSubscription ties its lifetime to this
        // action object rather than to the caller.
        compositeSubscription.add(subscription);
    }

    @Override
    public void searchCertificates(final String groupName, final String certtId, final String certName,
            final String certNo, final int pageIndex
            , final ActionListener<CertifiResultVO> listener) {
        if (listener != null) {
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        Subscription subscription = Observable
                .just((Object) null)
                .flatMap(new Func1() {
                    @Override
                    public Observable<CertifiResultVO> call(Object o) {
                        // the request needs an access token and a registered SDK
                        if (token == null || TextUtils.isEmpty(token.getAccess_token())
                                || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        // The service takes pageIndex before certName and certNo, an order that
                        // differs from this method's parameter list.
                        return apiService.getCertificates(token, groupName, certtId, pageIndex, certName, certNo);
                    }
                })
                .retryWhen(new RetryWhenProcess("getCertificationLists", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1<CertifiResultVO>() {
                    @Override
                    public void call(CertifiResultVO vo) {
                        if (listener != null) {
                            listener.onResult("",vo);
                        }
                    }
                }, listener));
        compositeSubscription.add(subscription);
    }

}
