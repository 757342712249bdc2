package com.pririnex.icredit.appcore.actionimpl;

import com.android.icredit.appmodel.TokenVO;

import rx.subscriptions.CompositeSubscription;

public class BaseActionImpl {

    public static TokenVO currentToken;

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public void cancelAll() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
            subscriptions.a();
        }
    }
}
