/*
 * Runs the wrapped action of a MainThreadAction on a main-thread worker, then unsubscribes that
 * worker so it is released after this single use.
 */
package com.pririnex.icredit.appcore.observable;

import rx.Scheduler;
import rx.functions.Action0;

class WorkerAction implements Action0 {
    final Scheduler.Worker worker;
    final MainThreadAction parent;

    WorkerAction(MainThreadAction parent, Scheduler.Worker worker) {
        this.parent = parent;
        this.worker = worker;
    }

    @Override
    public void call() {
        parent.action.call();
        worker.unsubscribe();
    }
}
