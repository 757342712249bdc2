/*
 * Queries the app API's getNewCompany call with a keyword, page number, area and region, and loads
 * filter options from a named file. searchNewEnts follows a token-gated pattern: onStart, a
 * per-call AppApiServiceImpl, a RefreshException when no usable token exists, and retries through
 * RetryWhenProcess. getNewEntParams has no token check, retry or onStart and only parses the file
 * off the main thread. Both methods deliver results on the main thread and add their subscriptions
 * to the inherited subscriptions collection.
 */
package com.pririnex.icredit.appcore.actionimpl.findimpl;

import android.content.Context;
import android.text.TextUtils;

import com.android.icredit.appmodel.result.NewEntResultVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appapi.retroapiimpl.AppApiServiceImpl;
import com.pririnex.icredit.appcore.action.findaction.NewEntAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appcore.utils.CommonUtils;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewEntActionImpl extends BaseActionImpl implements NewEntAction {
    @Override
    public void searchNewEnts(final String keyword, final int pageNo, final String area, final String region, final ActionListener<NewEntResultVO> listener) {
        if (listener != null)
            listener.onStart();

        final AppApiServiceImpl api = new AppApiServiceImpl();
        // Deferring through flatMap makes each resubscription by retryWhen re-run the token check
        // and rebuild the request with the same keyword, page number, area and region.
        final Subscription ents = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<NewEntResultVO>>() {
                    @Override
                    public Observable<NewEntResultVO> call(Object ignored) {
                        // Both the inherited token's access token and SdkPreference's stored token
                        // must be present; otherwise the error branch reaches RetryWhenProcess in
                        // the same way as a request failure.
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token()) && SdkPreference.getInstance().hasToken())
                            return api.getNewCompany(token, keyword, pageNo, area, region);
                        else
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("getNewEnterpriseLists", api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<>(new Action1<NewEntResultVO>() {
                    @Override
                    public void call(NewEntResultVO newEntResultVO) {
                        if (listener != null)
                            listener.onResult("", newEntResultVO);
                    }
                }, listener));
        subscriptions.add(ents);
    }

    @Override
    public void getNewEntParams(String fileName, final Context context, final ActionListener<List<ParamsVO>> listener) {
        // The file name is the emitted item, so parsing happens on the IO scheduler instead of in
        // the caller.
        final Subscription provinces = Observable.just(fileName)
                .flatMap(new Func1<String, Observable<List<ParamsVO>>>() {
                    @Override
                    public Observable<List<ParamsVO>> call(String s) {
                        try {
                            // emit the parsed list as a single item
                            return Observable.<List<ParamsVO>>just(CommonUtils.loadParamsList(context, s));
                        } catch (JSONException e) {
                            // A JSON parse failure is printed and logged under the
                            // parseAssertProvince tag.
                            e.printStackTrace();
                            Logger.error("parseAssertProvince", e);
                        }

                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<>(new Action1<List<ParamsVO>>() {
                    @Override
                    public void call(List<ParamsVO> paramsEntities) {
                        // The parsed list reaches the listener on the main thread, with an empty
                        // string as the first argument.
                        if (listener != null)
                            listener.onResult("", paramsEntities);
                    }
                }, listener));
        subscriptions.add(provinces);
    }
}
