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

    @Override
    public void getAttentionGroups(final ActionListener<AttentionGroupVO> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.a((Object) null)
                .l(new Func1<Object, Observable<AttentionGroupVO>>() {
                    @Override
                    public Observable<AttentionGroupVO> call(Object o) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.getFocusGroupList(token);
                        return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("getFocusGroupList", apiService))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<AttentionGroupVO>(new Action1<AttentionGroupVO>() {
                    @Override
                    public void call(AttentionGroupVO attentionGroupVO) {
                        if (listener != null) listener.onResult("", attentionGroupVO);
                    }
                }, listener));
        subscriptions.a(subscription);
    }

    @Override
    public void addAttentionGroup(final String entId, final ActionListener<Void> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.a((Object) null)
                .l(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object o) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.cancelFocus(token, entId);
                        return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("cancelFocus", apiService))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<Void>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) listener.onResult("", aVoid);
                    }
                }, listener));
        subscriptions.a(subscription);
    }

    @Override
    public void getAttentionList(final String groupId, final String pageNo, final ActionListener<List<AttentionVO>> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.a((Object) null)
                .l(new Func1<Object, Observable<List<AttentionVO>>>() {
                    @Override
                    public Observable<List<AttentionVO>> call(Object o) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token()))
                            return apiService.getFocusList(token, groupId, pageNo);
                        return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("getFocusList", apiService))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<List<AttentionVO>>(new Action1<List<AttentionVO>>() {
                    @Override
                    public void call(List<AttentionVO> attentionVOList) {
                        if (listener != null) listener.onResult("", attentionVOList);
                    }
                }, listener));
        subscriptions.a(subscription);
    }

    @Override
    public void removeAttentionGroup(final String groupName, final ActionListener<Void> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.a((Object) null)
                .l(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object o) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.addFocusGroup(token, groupName);
                        return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("addFocusGroup", apiService))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<Void>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) listener.onResult("", aVoid);
                    }
                }, listener));
        subscriptions.a(subscription);
    }

    @Override
    public void getAttentionByGroup(final String groupId, final String pageNo, final ActionListener<AttentionByGroupVO> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.a((Object) null)
                .l(new Func1<Object, Observable<AttentionByGroupVO>>() {
                    @Override
                    public Observable<AttentionByGroupVO> call(Object o) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.getFocusListByGroupId(token, groupId, pageNo);
                        return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("getFocusListByGroupId", apiService))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<AttentionByGroupVO>(new Action1<AttentionByGroupVO>() {
                    @Override
                    public void call(AttentionByGroupVO attentionByGroupVO) {
                        if (listener != null) listener.onResult("", attentionByGroupVO);
                    }
                }, listener));
        subscriptions.a(subscription);
    }

    @Override
    public void addAttention(final String entId, final String groupId, final ActionListener<Void> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.a((Object) null)
                .l(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object o) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.delFocusGroup(token, entId, groupId);
                        return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("delFocusGroup", apiService))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<Void>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) listener.onResult("", aVoid);
                    }
                }, listener));
        subscriptions.a(subscription);
    }

    @Override
    public void removeAttention(final String groupId, final String entId, final ActionListener<Void> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.a((Object) null)
                .l(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object o) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.updateFocusGroup(token, groupId, entId);
                        return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("updateFocusGroup", apiService))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<Void>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) listener.onResult("", aVoid);
                    }
                }, listener));
        subscriptions.a(subscription);
    }

    @Override
    public void moveAttention(final String entId, final String newGroupId, final ActionListener<Void> listener) {
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl apiService = new SkdApiServiceImpl();

        Subscription subscription = Observable.a((Object) null)
                .l(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object o) {
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())
                                && SdkPreference.getInstance().isRegistered())
                            return apiService.addFocus(token, entId, newGroupId);
                        return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("addFocus", apiService))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<Void>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) listener.onResult("", aVoid);
                    }
                }, listener));
        subscriptions.a(subscription);
    }
}
