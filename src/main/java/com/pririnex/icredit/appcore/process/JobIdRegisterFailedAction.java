/*
 * Error side effect for a failed token registration in the job-id retry flow; it only logs,
 * leaving stored token state untouched, and doOnError lets the error continue downstream.
 */
package com.pririnex.icredit.appcore.process;

import com.pririnex.icredit.appsdk.utils.Logger;

import rx.functions.Action1;

class JobIdRegisterFailedAction implements Action1<Throwable> {
    final JobIdRetryHandler parent;

    JobIdRegisterFailedAction(JobIdRetryHandler parent) {
        this.parent = parent;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.warn(parent.process.jobId + "registerAppById-->retryWhen", "注册失败");
    }
}
