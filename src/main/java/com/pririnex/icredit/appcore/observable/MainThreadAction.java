/*
 * Wraps an Action0 so it runs on the Android main thread: directly when the caller is already
 * there, otherwise scheduled once on a main-thread worker through WorkerAction.
 */
package com.pririnex.icredit.appcore.observable;

import android.os.Looper;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

final class MainThreadAction implements Action0 {
    final Action0 action;

    MainThreadAction(Action0 action) {
        this.action = action;
    }

    @Override
    public void call() {
        // Comparing the current looper with the main looper tells whether this call is on the main
        // thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action.call();
        } else {
            // 不在主线程时切换到主线程执行
            Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
            worker.schedule(new WorkerAction(this, worker));
        }
    }
}
