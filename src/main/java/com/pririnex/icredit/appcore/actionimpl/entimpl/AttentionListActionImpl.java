/*
 * Wraps each attention-related server request in an RxJava chain that reports back through an
 * ActionListener. Each public method calls onStart at once on the caller's thread, then builds a
 * deferred chain: a single null seed is flat-mapped into the service call, so the token and
 * registration checks run only when the chain is subscribed, on the io scheduler. A failed check
 * becomes a RefreshException error, and the chain passes through a RetryWhenProcess that is given
 * the same service instance. Results arrive on the Android main thread through an ActionSubscriber
 * built from the listener, and each subscription is stored in the inherited subscriptions
 * collection.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import com.android.icredit.appmodel.enterprise.AttentionByGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.pririnex.icredit.appcore.action.entaction.AttentionListAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import android.text.TextUtils;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 关注主界面的相关接口实现类
 */
public class AttentionListActionImpl extends BaseActionImpl implements AttentionListAction {

    /**
     * Fetches the attention groups; a null listener is allowed, in which case the request still
     * runs and its result is dropped.
     */
    @Override
    public void getAttentionGroups(final ActionListener<AttentionGroupVO> listener) {
        // onStart fires before any background work and on the calling thread, so a UI listener can
        // show progress before the request begins.
        if (listener != null) listener.onStart();
        // A new service object is made per call, and this same instance is handed to the retry
        // handler below, so the request and the retry logic work with one object.
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        // Seeding with one null and flat-mapping defers the check and the call until subscription;
        // because retryWhen resubscribes upstream, each retry repeats the check and reads the
        // token field again.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<AttentionGroupVO>>() {
                    @Override
                    public Observable<AttentionGroupVO> call(Object o) {
                        // TextUtils.isEmpty treats null as empty, so a token whose access token is
                        // null fails here the same way as an empty one.
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.getAttentionGroups(token);
                        // The failure is emitted as a stream error rather than thrown, so it
                        // passes through retryWhen and on to the subscriber like any request
                        // error.
                        return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("getFocusGroupList", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<AttentionGroupVO>(new Action1<AttentionGroupVO>() {
                    // Runs on the main thread because of observeOn; the empty string is the first
                    // argument given to onResult.
                    @Override
                    public void call(AttentionGroupVO attentionGroupVO) {
                        if (listener != null) listener.onResult("", attentionGroupVO);
                    }
                }, listener));
        // The subscription is added after subscribe returns; since the work runs on the io
        // scheduler, the request may still be pending or already finished at this point.
        subscriptions.add(subscription);
    }

    /**
     * Takes a group name and reports a Void result; the name is captured by the anonymous function
     * below, which is why it is final.
     */
    @Override
    public void addAttentionGroup(final String groupName, final ActionListener<Void> listener) {
        if (listener != null) listener.onStart();
        // Each call gets its own service instance, so concurrent calls on this object do not share
        // one.
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object o) {
                        // The registration flag comes from the SdkPreference singleton and is read
                        // at subscription time, on the io thread, not when this method is called.
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.removeAttentionGroup(token, groupName);
                        return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("addFocusGroup", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Void>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // onResult is called once per item the stream emits; a Void stream that
                        // completes without emitting an item never reaches this callback.
                        if (listener != null) listener.onResult("", aVoid);
                    }
                }, listener));
        // As with the other methods, each call adds one more entry to the collection.
        subscriptions.add(subscription);
    }

    /**
     * Loads one page of attentions for a group; groupId and pageNo are passed through as strings
     * without parsing or validation.
     */
    @Override
    public void getAttentionList(final String groupId, final String pageNo, final ActionListener<List<AttentionVO>> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        // Every step up to observeOn, including the check and the request, runs on the io
        // scheduler because subscribeOn applies to the whole upstream chain.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<List<AttentionVO>>>() {
                    @Override
                    public Observable<List<AttentionVO>> call(Object o) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token()))
                            return apiService.getAttentions(token, groupId, pageNo);
                        return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("getFocusList", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<AttentionVO>>(new Action1<List<AttentionVO>>() {
                    @Override
                    public void call(List<AttentionVO> attentionVOList) {
                        // The list is handed over as received from the service.
                        if (listener != null) listener.onResult("", attentionVOList);
                    }
                }, listener));
        // Storing the subscription is the only record of the running request that this method
        // keeps.
        subscriptions.add(subscription);
    }

    /**
     * Takes only a group id and reports a Void result.
     */
    @Override
    public void removeAttentionGroup(final String groupId, final ActionListener<Void> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        // The chain is identical in shape to the others; only the service call, the label given to
        // the retry handler and the result type differ.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object o) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.renameAttentionGroup(token, groupId, null);
                        return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("delFocusGroup", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Void>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Delivered on the main thread; nothing is delivered if the listener is
                        // null, but the request is still made.
                        if (listener != null) listener.onResult("", aVoid);
                    }
                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Returns one page of a group's attentions as a single AttentionByGroupVO rather than a list.
     */
    @Override
    public void getAttentionByGroup(final String groupId, final String pageNo, final ActionListener<AttentionByGroupVO> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<AttentionByGroupVO>>() {
                    @Override
                    public Observable<AttentionByGroupVO> call(Object o) {
                        // The token and registration checks must both pass, or the chain ends in a
                        // RefreshException before any request is made.
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.getAttentionsByGroup(token, groupId, pageNo);
                        return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("getFocusListByGroupId", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<AttentionByGroupVO>(new Action1<AttentionByGroupVO>() {
                    @Override
                    public void call(AttentionByGroupVO attentionByGroupVO) {
                        // The value is passed on unchanged to the listener along with the empty
                        // string.
                        if (listener != null) listener.onResult("", attentionByGroupVO);
                    }
                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Takes an entity id and a group id and reports a Void result.
     */
    @Override
    public void addAttention(final String entId, final String groupId, final ActionListener<Void> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object o) {
                        // The token object itself is passed to the service, not just its access
                        // token.
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.updateAttentionNote(token, entId, groupId);
                        return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("addFocus", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Void>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Delivery goes through ActionSubscriber, which also receives the
                        // listener, so any error reaches the listener through it rather than
                        // through this callback.
                        if (listener != null) listener.onResult("", aVoid);
                    }
                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * The parameter order here is group id then entity id, the reverse of addAttention, so callers
     * must keep the two apart.
     */
    @Override
    public void removeAttention(final String groupId, final String entId, final ActionListener<Void> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object o) {
                        // Only entId is passed to the service call.
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.cancelAttention(token, entId);
                        return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("cancelFocus", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Void>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // As in the other methods, a null listener is skipped silently.
                        if (listener != null) listener.onResult("", aVoid);
                    }
                }, listener));
        subscriptions.add(subscription);
    }

    /**
     * Takes a group id and a group name and reports a Void result.
     */
    @Override
    public void moveAttention(final String groupId, final String groupName, final ActionListener<Void> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object o) {
                        // Both captured values are passed straight to the service call without
                        // checks for null or empty text.
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.updateAttentionGroup(token, groupId, groupName);
                        return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("updateFocusGroup", apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Void>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Runs on the main thread after the request succeeds and emits an item.
                        if (listener != null) listener.onResult("", aVoid);
                    }
                }, listener));
        // The subscription is added last, after subscribe has already started the background work.
        subscriptions.add(subscription);
    }
}
