/*
 * Maps each error passed on by RetryWhenProcess to a retry signal: a RefreshException fetches a
 * new token, an AccessExection refreshes the access token, and an emission from either
 * resubscribes the source. Every other error is re-emitted, so the request fails. Token side
 * effects run through the RetryWhen*Action classes, which log with the process tag.
 */
package com.pririnex.icredit.appcore.process;

import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.AccessExection;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.utils.Logger;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class RetryWhenHandler implements Func1<Throwable, Observable<?>> {
    final RetryWhenProcess process;

    RetryWhenHandler(RetryWhenProcess process) {
        this.process = process;
    }

    public Observable<?> handleRetryError(Throwable error) {
        // Prefixing an empty string turns a null message into the text "null" before logging.
        Logger.warn(process.tag + "-->retryWhen", "" + error.getMessage());
        if (error instanceof RefreshException) {
            Logger.warn(process.tag + "-->RefreshException-->retryWhen", "注册");
            //重新注册获取Token
            return process.api.getToken()
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new RetryWhenRegisterSucceededAction(this))
                    .doOnError(new RetryWhenRegisterFailedAction(this));
        }
        // The refresh call reads the shared BaseActionImpl.token as it is at the moment this error
        // arrives.
        if (error instanceof AccessExection) {
            Logger.warn(process.tag + "-->AccessExection-->retryWhen", "刷新");
            //刷新access_token
            return process.api.refreshToken(BaseActionImpl.token)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new RetryWhenRefreshSucceededAction(this))
                    .doOnError(new RetryWhenRefreshFailedAction(this));
        }
        //其他异常直接返回
        return Observable.error(error);
    }

    @Override
    public Observable<?> call(Throwable t) {
        return handleRetryError(t);
    }
}
