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
        if (listener != null)
            listener.onStart();

        final AppApiServiceImpl api = new AppApiServiceImpl();
        final Subscription msg = Observable.a((Object) null)
                .l(new Func1<Object, Observable<MsgResultVO>>() {
                    @Override
                    public Observable<MsgResultVO> call(Object ignored) {
                        if (tokenVO != null && !TextUtils.isEmpty(tokenVO.getAccess_token()) && SdkPreference.getInstance().hasToken())
                            return api.getMsgList(tokenVO, msgType);
                        else
                            return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("getMsgLists", api))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<>(new Action1<MsgResultVO>() {
                    @Override
                    public void call(MsgResultVO msgEntity) {
                        if (listener != null)
                            listener.onSuccess("", msgEntity);
                    }
                }, listener));
        subscriptions.a(msg);
    }

    @Override
    public void getUnreadCount(final ActionListener<Integer> listener) {
        if (listener != null)
            listener.onStart();

        final AppApiServiceImpl api = new AppApiServiceImpl();
        final Subscription msgCount = Observable.a((Object) null)
                .l(new Func1<Object, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Object ignored) {
                        if (tokenVO != null && !TextUtils.isEmpty(tokenVO.getAccess_token()) && SdkPreference.getInstance().hasToken())
                            return api.getNewMsgCount(tokenVO);
                        else
                            return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("getMsgCount", api))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<>(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (listener != null)
                            listener.onSuccess("", integer);
                    }
                }, listener));
        subscriptions.a(msgCount);
    }


    @Override
    public void markMessageRead(final String msgId, final ActionListener<Void> listener) {
        if (listener != null)
            listener.onStart();

        final AppApiServiceImpl api = new AppApiServiceImpl();
        final Subscription delete = Observable.a((Object) null)
                .l(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object ignored) {
                        if (tokenVO != null && !TextUtils.isEmpty(tokenVO.getAccess_token()) && SdkPreference.getInstance().hasToken())
                            return api.deleteMsg(tokenVO, msgId);
                        else
                            return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("deleteMsg", api))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null)
                            listener.onSuccess("", aVoid);
                    }
                }, listener));
        subscriptions.a(delete);
    }

    @Override
    public void deleteMessage(final String msgId, final ActionListener<Void> listener) {
        if (listener != null)
            listener.onStart();

        final AppApiServiceImpl api = new AppApiServiceImpl();
        final Subscription deleteMsgs = Observable.a((Object) null)
                .l(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object ignored) {
                        if (tokenVO != null && !TextUtils.isEmpty(tokenVO.getAccess_token()) && SdkPreference.getInstance().hasToken())
                            return api.getMsgById(tokenVO, msgId);
                        else
                            return Observable.a(new RefreshException("Your SDK is not registered"));
                    }
                })
                .v(new RetryWhenProcess("deleteMsg", api))
                .d(Schedulers.e())
                .a(AndroidSchedulers.a())
                .b(new ActionSubscriber<>(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null)
                            listener.onSuccess("", aVoid);
                    }
                }, listener));
        subscriptions.a(deleteMsgs);
    }
}
