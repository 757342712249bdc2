/*
 * Callback contract for an asynchronous task: start and finish hooks, an ApiException on failure,
 * and a result paired with its job id.
 */
package com.pririnex.icredit.appcore.listener;

import com.pririnex.icredit.appsdk.exception.ApiException;

/**
 * 任务行为
 *
 */
public interface ActionListener<T> {
    public void onStart();

    public void onError(ApiException e);

    public void onResult(String jobId, T result);

    public void onFinish();

}
