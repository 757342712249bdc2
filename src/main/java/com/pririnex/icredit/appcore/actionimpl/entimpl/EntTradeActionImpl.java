/*
 * Runs a trademark search with name, key, page and filter values, and reports to an
 * ActionListener. Nothing is validated before onStart. The token check and the service request are
 * deferred into a flatMap on the I/O scheduler so retryWhen can rebuild them on resubscription.
 * The result comes back on the main thread, and the subscription is held in the inherited
 * composite.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.TradeResultVO;
import com.pririnex.icredit.appcore.action.entaction.EntTradeAction;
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

public class EntTradeActionImpl extends BaseActionImpl implements EntTradeAction {
    @Override
    public void searchTrades(String name, String key, int pageIndex, String type, boolean isLast, String classtype, String location, String agent, final ActionListener<TradeResultVO> actionListener) {
        // onStart fires on every call, because no argument is checked first.
        if (actionListener != null) {
            actionListener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        // A single dummy item feeds flatMap, so the token is checked when the chain subscribes and
        // again on each retryWhen resubscription.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<TradeResultVO>>() {
                    @Override
                    public Observable<TradeResultVO> call(Object o) {
                        // A null token, an empty access token or no stored SdkPreference token
                        // each turn into a RefreshException for the retryWhen handler.
                        if (token == null || TextUtils.isEmpty(token.getAccess_token()) || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        return apiService.searchTrades(token, name, key, pageIndex, type, isLast, classtype, location, agent);
                    }
                })
                .retryWhen(new RetryWhenProcess("getTradeMarkLists", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<TradeResultVO>(new Action1<TradeResultVO>() {
                    @Override
                    public void call(TradeResultVO result) {
                        if (actionListener != null) {
                            actionListener.onResult("", result);
                        }
                    }
                }, actionListener));
        // Held in the inherited composite, so unsubscribing it cancels the request.
        compositeSubscription.add(subscription);
    }
}
