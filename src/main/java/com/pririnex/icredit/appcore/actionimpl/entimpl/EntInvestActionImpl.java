/*
 * Runs a paged enterprise search by name, keyword and region. It uses the shared Rx chain with
 * EntInvestActionImpl$2 as the request step and EntInvestActionImpl$1 as the success callback.
 * Unlike searchDishonest, it checks no input before starting.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import com.android.icredit.appmodel.result.SearchResultVO;
import com.pririnex.icredit.appcore.action.entaction.EntInvestAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntInvestActionImpl extends BaseActionImpl implements EntInvestAction {
    @Override
    public void searchInvestments(final String entName, final String keyword, final String region,
                                  final int pageNo, final ActionListener<SearchResultVO> listener) {
        // onStart runs before the request is built, even when entName or keyword is empty.
        if (listener != null){
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        Subscription mSubscription = Observable.just(null)
                .flatMap(new EntInvestActionImpl$2(this, apiService, entName, keyword, region, pageNo))
                .retryWhen(new RetryWhenProcess("getInvestmentLists", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<SearchResultVO>(new EntInvestActionImpl$1(this, listener), listener));
        compositeSubscription.add(mSubscription);
    }
}
