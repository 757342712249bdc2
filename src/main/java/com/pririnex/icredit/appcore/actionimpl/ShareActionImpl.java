/*
 * Posts share information to the app API once the SDK token is present, retrying through
 * RetryWhenProcess, and delivers the ShareVO to the listener on the main thread. The token check
 * runs inside the stream, so it is repeated each time retryWhen resubscribes.
 */
package com.pririnex.icredit.appcore.actionimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.result.ShareVO;
import com.pririnex.icredit.appapi.retroapiimpl.AppApiServiceImpl;
import com.pririnex.icredit.appcore.action.ShareAction;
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

public class ShareActionImpl extends BaseActionImpl implements ShareAction {
    @Override
    public void share(final String title, final String content, final String url, final String content_img, final String refer, final String entId,
                      final String shareId, final String user_id, final ActionListener<ShareVO> actionListener) {
        if (actionListener != null) {
            actionListener.onStart();
        }
        // This one service instance both sends the request and is handed to RetryWhenProcess.
        final AppApiServiceImpl app = new AppApiServiceImpl();
        // just(null) emits one item so that switchMap performs the check lazily at subscription
        // time. A failed check becomes a stream error that retryWhen can handle.
        Subscription subscription = Observable.just((Object) null)
                .switchMap(new Func1() {
                    @Override
                    public Observable<ShareVO> call(Object o) {
                        // All three conditions must hold: a token saved in preferences, the static
                        // token set in memory, and a non-empty access token string.
                        if (SdkPreference.getInstance().hasToken() && token != null && !TextUtils.isEmpty(token.getAccess_token())) {
                            return app.addShareInfo(token, title, content, url, content_img, refer, entId, shareId, user_id);
                        }
                        // This is emitted as an Observable error, not thrown, so it flows into
                        // retryWhen.
                        return Observable.error(new RefreshException("Your SDK is not registered"));
                    }
                })
                .retryWhen(new RetryWhenProcess("postShareData", app))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<ShareVO>(new Action1<ShareVO>() {
                    @Override
                    public void call(ShareVO shareVO) {
                        // As with onStart, the listener may be null.
                        if (actionListener != null)
                            actionListener.onResult("", shareVO);
                    }
                }, actionListener));
        // Tracked so that cancel() on this action stops the pending request.
        subscriptions.add(subscription);
    }
}
