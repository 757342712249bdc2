/*
 * Sends four kinds of request through the app API: the message list, the unread count, and two
 * calls keyed by a message id. Each method runs the same Rx pipeline. It calls listener.onStart,
 * creates its own AppApiServiceImpl, and issues the request only when the inherited token has a
 * non-empty access token and SdkPreference reports a stored token; otherwise the stream fails with
 * a RefreshException. Errors pass through RetryWhenProcess, which gets a tag and the same api
 * instance. Results arrive on the main thread through an ActionSubscriber that also holds the
 * listener, and each subscription joins the inherited subscriptions collection.
 */
package com.pririnex.icredit.appcore.actionimpl.findimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.MsgResultVO;
import com.pririnex.icredit.appapi.retroapiimpl.AppApiServiceImpl;
import com.pririnex.icredit.appcore.action.findaction.MessageAction;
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

public class MessageActionImpl extends BaseActionImpl implements MessageAction {
    @Override
    public void getMessages(final int msgType, final ActionListener<MsgResultVO> listener) {
        // onStart runs synchronously on the caller's thread, before the request is even scheduled.
        if (listener != null)
            listener.onStart();

        // One instance per call, used for the request and also passed to RetryWhenProcess below.
        final AppApiServiceImpl api = new AppApiServiceImpl();
        // The dummy item plus flatMap makes the token check part of the subscription: it runs on
        // the IO thread, and each resubscription by retryWhen reads token and SdkPreference again
        // instead of reusing a result fixed when getMessages was called.
        final Subscription msg = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<MsgResultVO>>() {
                    @Override
                    public Observable<MsgResultVO> call(Object ignored) {
                        // All three conditions must hold; a null token, an empty access token or
                        // no stored token in SdkPreference takes the RefreshException branch, and
                        // that error also reaches retryWhen.
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token()) && SdkPreference.getInstance().hasToken())
                            return api.getMsgList(token, msgType);
                        else
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("getMsgLists", api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<>(new Action1<MsgResultVO>() {
                    @Override
                    public void call(MsgResultVO msgEntity) {
                        // Forwards the result with an empty string as the first argument; the
                        // listener is optional, hence the repeated null check.
                        if (listener != null)
                            listener.onResult("", msgEntity);
                    }
                }, listener));
        subscriptions.add(msg);
    }

    /**
     * Same gated pipeline as getMessages, emitting the count produced by getNewMsgCount.
     */
    @Override
    public void getUnreadCount(final ActionListener<Integer> listener) {
        if (listener != null)
            listener.onStart();

        final AppApiServiceImpl api = new AppApiServiceImpl();
        final Subscription msgCount = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Object ignored) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token()) && SdkPreference.getInstance().hasToken())
                            return api.getNewMsgCount(token);
                        else
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("getMsgCount", api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<>(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (listener != null)
                            listener.onResult("", integer);
                    }
                }, listener));
        subscriptions.add(msgCount);
    }


    /**
     * Same gated pipeline, keyed by msgId; the listener receives the api observable's Void item,
     * which by the language can only be null.
     */
    @Override
    public void markMessageRead(final String msgId, final ActionListener<Void> listener) {
        if (listener != null)
            listener.onStart();

        final AppApiServiceImpl api = new AppApiServiceImpl();
        final Subscription delete = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object ignored) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token()) && SdkPreference.getInstance().hasToken())
                            return api.deleteMsg(token, msgId);
                        else
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("deleteMsg", api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null)
                            listener.onResult("", aVoid);
                    }
                }, listener));
        subscriptions.add(delete);
    }

    /**
     * Same pipeline as markMessageRead, also keyed by msgId and delivering a Void item.
     */
    @Override
    public void deleteMessage(final String msgId, final ActionListener<Void> listener) {
        if (listener != null)
            listener.onStart();

        final AppApiServiceImpl api = new AppApiServiceImpl();
        final Subscription deleteMsgs = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object ignored) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token()) && SdkPreference.getInstance().hasToken())
                            return api.getMsgById(token, msgId);
                        else
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("deleteMsg", api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null)
                            listener.onResult("", aVoid);
                    }
                }, listener));
        subscriptions.add(deleteMsgs);
    }
}
