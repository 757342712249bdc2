package com.pririnex.icredit.appcore.process;

import com.pririnex.icredit.appsdk.retroapi.RetroBaseApi;

import rx.Observable;
import rx.functions.Func1;

/**
 * 重试RetryWhen
 */
public class RetryJobIdProcess implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private int maxRetries = 5;
    RetroBaseApi api;
    /**
     * jobId is used only as a log prefix by the handlers.
     */
    String jobId;

    public RetryJobIdProcess(String jobId, RetroBaseApi api) {
        this.api = api;
        this.jobId = jobId;
    }

    /**
     * Each error from the attempts stream is passed to JobIdRetryHandler, which decides whether to
     * retry or fail.
     */
    public Observable<?> retryOnError(Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap(new JobIdRetryHandler(this));
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return retryOnError(attempts);
    }
}
