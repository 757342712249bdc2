/*
 * Loads detail for one case number through the shared Rx chain. EntJudgeActionImpl$2 builds the
 * request, and RetryWhenProcess handles failures under the getJudgeContent tag. The result is
 * delivered on the main thread to EntJudgeActionImpl$1, which forwards it to the listener.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import com.android.icredit.appmodel.enterprise.JudegVO;
import com.pririnex.icredit.appcore.action.entaction.EntJudgeAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntJudgeActionImpl extends BaseActionImpl implements EntJudgeAction {

    @Override
    public void getJudgments(final String caseNo, final ActionListener<JudegVO> listener) {
        // onStart is called synchronously, and caseNo is not validated before the request starts.
        if (listener != null){
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        Subscription mSubscription = Observable.just(null)
                .flatMap(new EntJudgeActionImpl$2(this, apiService, caseNo))
                .retryWhen(new RetryWhenProcess("getJudgeContent", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<JudegVO>(new EntJudgeActionImpl$1(this, listener), listener));
        // The subscription is stored in the inherited compositeSubscription like the other
        // actions.
        compositeSubscription.add(mSubscription);
    }
}
