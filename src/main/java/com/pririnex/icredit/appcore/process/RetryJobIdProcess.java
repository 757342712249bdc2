/*
 * retryWhen function for polling by job id: it counts errors and hands each one to
 * JobIdRetryHandler, whose emission resubscribes the source. LoopJobIdException is exempt from the
 * count, so while it keeps arriving the request is retried every second without limit, while other
 * errors end the request once the count passes maxRetries.
 */
package com.pririnex.icredit.appcore.process;

import com.pririnex.icredit.appsdk.exception.LoopJobIdException;
import com.pririnex.icredit.appsdk.retroapi.RetroBaseApi;

import rx.Observable;
import rx.functions.Func1;

/**
 * 重试RetryWhen
 */
public class RetryJobIdProcess implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private int maxRetries = 5;
    RetroBaseApi api;
    String jobId;

    public RetryJobIdProcess(String jobId, RetroBaseApi api) {
        this.api = api;
        this.jobId = jobId;
    }

    public Observable<?> retryOnError(Observable<? extends Throwable> attempts) {
        final JobIdRetryHandler handler = new JobIdRetryHandler(this);
        // A one-element array lets the anonymous Func1 update the count; a new one is made on each
        // call, so every retryWhen subscription counts on its own.
        final int[] retryCount = {0};
        return attempts
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // a running job is polled until it ends or the screen releases the poll
                        if (!(throwable instanceof LoopJobIdException) && ++retryCount[0] > maxRetries) {
                            return Observable.error(throwable);
                        }
                        return (Observable<?>) handler.call(throwable);
                    }
                });
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return retryOnError(attempts);
    }
}
