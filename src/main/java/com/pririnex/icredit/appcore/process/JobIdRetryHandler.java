/*
 * Maps each error of a request polled by job id to the signal that tells retryWhen whether to
 * resubscribe. A RefreshException fetches a new token, an AccessExection refreshes the access
 * token and a LoopJobIdException waits one second; an emission from any of these resubscribes the
 * source. Every other error is re-emitted and ends the request. Token side effects run through the
 * JobId*Action classes, which read the job id through the process field.
 */
package com.pririnex.icredit.appcore.process;

import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.AccessExection;
import com.pririnex.icredit.appsdk.exception.LoopJobIdException;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class JobIdRetryHandler implements Func1<Throwable, Observable<?>> {
    final RetryJobIdProcess process;

    JobIdRetryHandler(RetryJobIdProcess process) {
        this.process = process;
    }

    public Observable<?> handleRetryError(Throwable error) {
        Logger.warn(process.jobId + "-->retryWhen", error.getMessage());
        // If getToken fails, its error reaches retryWhen through the flatMap in RetryJobIdProcess
        // and terminates the request instead of retrying.
        if (error instanceof RefreshException) {
            Logger.warn(process.jobId + "-->RefreshException-->retryWhen", "注册");
            //重新注册获取Token
            return process.api.getToken()
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new JobIdRegisterSucceededAction(this))
                    .doOnError(new JobIdRegisterFailedAction(this));
        }
        if (error instanceof AccessExection) {
            Logger.warn(process.jobId + "-->AccessExection-->retryWhen", "刷新");
            //刷新access_token
            return process.api.refreshToken(BaseActionImpl.token)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new JobIdRefreshSucceededAction(this))
                    .doOnError(new JobIdRefreshFailedAction(this));
        }
        // The delayed emission runs on RxJava's computation scheduler, the default for delay.
        if (error instanceof LoopJobIdException) {
            Logger.warn(process.jobId + "-->LoopJobIdException-->retryWhen", "根据jobId重试！");
            //延迟1秒后根据jobId重试
            return Observable.just(error).delay(1L, TimeUnit.SECONDS);
        }
        //其他异常直接返回
        return Observable.error(error);
    }

    @Override
    public Observable<?> call(Throwable t) {
        return handleRetryError(t);
    }
}
