/*
 * retryWhen function for general requests: each error first passes a counter and is then mapped by
 * RetryWhenHandler, so token errors cause a re-register or refresh followed by a resubscribe,
 * while other errors end the request.
 */
package com.pririnex.icredit.appcore.process;

import com.pririnex.icredit.appsdk.retroapi.RetroBaseApi;

import rx.Observable;
import rx.functions.Func1;

/**
 * 重试RetryWhen
 */
public class RetryWhenProcess<T> implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private int maxRetries = 5;
    RetroBaseApi api;
    String tag;

    public RetryWhenProcess(String tag, RetroBaseApi api) {
        this.api = api;
        this.tag = tag;
    }

    public Observable<?> retryOnError(Observable<? extends Throwable> attempts) {
        // A new counter is made on each call, so every retryWhen subscription gets its own budget
        // of retries.
        final int[] retryCount = {0};
        return attempts
                .flatMap(new Func1<Throwable, Observable<? extends Throwable>>() {
                    @Override
                    public Observable<? extends Throwable> call(Throwable throwable) {
                        // Unlike RetryJobIdProcess, every error counts here: with maxRetries 5 the
                        // sixth error is rethrown even if it is a token error.
                        if (++retryCount[0] > maxRetries) {
                            return Observable.error(throwable);
                        }
                        return Observable.just(throwable);
                    }
                })
                .flatMap(new RetryWhenHandler(this));
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return retryOnError(attempts);
    }
}
