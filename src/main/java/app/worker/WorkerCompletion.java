/*
 * A Runnable that, while holding the lock of the object in worker.p, calls worker.b() when
 * worker.q is true and otherwise passes future to worker.r.m.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.DelegateFuture;

public final class WorkerCompletion implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final DelegateFuture future;

    public WorkerCompletion(ConstraintTrackingWorker worker, DelegateFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public final void run() {
        synchronized (worker.p) {
            if (worker.q) {
                worker.b();
            } else {
                worker.r.m(future);
            }
        }
    }
}
