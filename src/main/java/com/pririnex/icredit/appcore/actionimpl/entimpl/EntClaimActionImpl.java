/*
 * Loads an industry list and submits entity claim data, each as an RxJava chain that reports to an
 * ActionListener. getIndustries only parses industry data through CommonUtils and makes no network
 * call. The two submit methods follow the same pattern as the other action classes: onStart, a
 * flatMap that checks the inherited token and SDK registration, an SkdApiServiceImpl request,
 * RetryWhenProcess on failure, io thread for work and main thread for results. Every Subscription
 * is kept in the inherited compositeSubscription.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.content.Context;
import android.text.TextUtils;

import com.android.icredit.appmodel.search.IndustryVO;
import com.pririnex.icredit.appcore.action.entaction.EntClaimAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appcore.utils.CommonUtils;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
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

public class EntClaimActionImpl extends BaseActionImpl implements EntClaimAction {

    @Override
    public void getIndustries(String industries, final Context context, final ActionListener<List<IndustryVO>> listener) {
        Subscription subscription = Observable
                .just(industries)
                .flatMap(new Func1() {
                    @Override
                    public Observable<List<IndustryVO>> call(Object o) {
                        String industries = (String) o;
                        try {
                            // The parse runs on the io scheduler set below, so
                            // CommonUtils.loadIndustryList stays off the main thread.
                            return Observable.just(CommonUtils.loadIndustryList(context, industries));
                        } catch (JSONException e) {
                            // A JSONException is printed and logged under the tag
                            // "parseAssertIndustry" and is not rethrown.
                            e.printStackTrace();
                            Logger.info("parseAssertIndustry", e);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1<List<IndustryVO>>() {
                    @Override
                    public void call(List<IndustryVO> industryList) {
                        if (listener != null) {
                            listener.onResult("",industryList);
                        }
                    }
                }, listener));
        compositeSubscription.add(subscription);
    }

    @Override
    public void submitClaim(final String groupName, final String certNo, final String legalName
            , final String contactPhone, final String contactName, final ActionListener<Void> listener) {
        if (listener != null) {
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        Subscription subscription = Observable
                .just((Object) null)
                .flatMap(new Func1() {
                    @Override
                    public Observable<Void> call(Object o) {
                        // the request needs an access token and a registered SDK
                        if (token == null || TextUtils.isEmpty(token.getAccess_token())
                                || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        return apiService.submitContactInfo(token, groupName, certNo, legalName, contactPhone, contactName);
                    }
                })
                .retryWhen(new RetryWhenProcess("addEntIdentify", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1<Void>() {
                    @Override
                    public void call(Void vo) {
                        if (listener != null) {
                            listener.onResult("",vo);
                        }
                    }
                }, listener));
        compositeSubscription.add(subscription);
    }

    @Override
    public void submitClaimWithIndustries(final String groupName, List<IndustryVO> industrys
            , final String certNo, final String legalName, final String contactPhone, final String contactName,
            final String contactMail, final String address, final String postcode, final String profile
            , List<String> certtIds, final String operatorName, final String operatorIdnumber,
                                          final ActionListener<Void> listener) {
        if (listener != null) {
            listener.onStart();
        }
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();
        // industry codes and certificate ids are sent as "|"-separated lists
        final StringBuffer industryCodes = new StringBuffer();
        if (industrys != null && industrys.size() > 0) {
            for (IndustryVO industry : industrys) {
                industryCodes.append(industry.getCode()).append("|");
            }
            // Removes the trailing separator added by the loop. For codes A and B the buffer holds
            // "A|B|" and becomes "A|B". A null or empty list skips the block and sends an empty
            // string, so deleteCharAt never runs on an empty buffer.
            industryCodes.deleteCharAt(industryCodes.length() - 1);
        }
        final StringBuffer certis = new StringBuffer();
        if (certtIds != null && certtIds.size() > 0) {
            for (String id : certtIds) {
                certis.append(id).append("|");
            }
            // The same trim is applied to certificate ids. For ids 7 and 9, "7|9|" becomes "7|9".
            certis.deleteCharAt(certis.length() - 1);
        }
        Subscription subscription = Observable
                .just((Object) null)
                .flatMap(new Func1() {
                    @Override
                    public Observable<Void> call(Object o) {
                        // the request needs an access token and a registered SDK
                        if (token == null || TextUtils.isEmpty(token.getAccess_token())
                                || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        // Both joined strings are built once, outside the flatMap, so each retry
                        // sends identical values. An empty string is passed in the slot after the
                        // industry codes.
                        return apiService.completeClaimInfo(token, groupName, industryCodes.toString(), "", certNo, legalName
                                , contactPhone, contactName, contactMail, address, postcode, profile
                                , certis.toString(), operatorName, operatorIdnumber);
                    }
                })
                .retryWhen(new RetryWhenProcess("completeClaimInfo", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1<Void>() {
                    @Override
                    public void call(Void vo) {
                        if (listener != null) {
                            listener.onResult("",vo);
                        }
                    }
                }, listener));
        // Registered with the other subscriptions of this action, so clearing
        // compositeSubscription also stops a pending claim submission.
        compositeSubscription.add(subscription);
    }
}
