/*
 * Requests an SDK access token on an IO thread. On the main thread it then saves the token to
 * preferences, stores it in the static token field shared by all actions, and passes it to the
 * listener.
 */
package com.pririnex.icredit.appcore.actionimpl;

import com.android.icredit.appmodel.TokenVO;
import com.pririnex.icredit.appcore.action.AppRegisterAction;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AppRegisterActionImpl extends BaseActionImpl implements AppRegisterAction {

    @Override
    public void registerApp(final ActionListener<TokenVO> actionListener) {
        // The listener is optional, and every callback to it is null-guarded.
        if (actionListener != null)
            actionListener.onStart();
        SkdApiServiceImpl IToken = new SkdApiServiceImpl();
        // Work is subscribed on Schedulers.io and observed on the Android main thread, so the
        // callback below runs on the UI thread.
        Subscription subscription = IToken.getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<TokenVO>(new Action1<TokenVO>() {
                    @Override
                    public void call(TokenVO tokenVO) {
                        // The token is persisted and set in memory before the listener is told.
                        // ShareActionImpl requires both the saved token and the static field.
                        SdkPreference.getInstance().saveToken(tokenVO);
                        // Written through the subclass name, but this still sets
                        // BaseActionImpl.token, one static field shared by every action.
                        AppRegisterActionImpl.token = tokenVO;
                        if (actionListener != null) {
                            actionListener.onResult("", tokenVO);
                        }
                    }
                }, actionListener));
        // Added to this instance's composite so that cancel() can stop it.
        subscriptions.add(subscription);
    }
}
