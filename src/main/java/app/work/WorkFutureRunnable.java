/*
 * Settles the worker's result future i while holding the worker's lock g. If flag h is set, i
 * completes with a retry result; otherwise i is set to follow the given future.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class WorkFutureRunnable implements Runnable {

    public final ListenableFuture future;
    public final ConstraintTrackingWorker worker;

    public WorkFutureRunnable(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // Holding g makes the read of h and the write to i one step relative to other code that
        // locks g.
        synchronized (worker.g) {
            if (worker.h) {
                worker.i.set(ListenableWorker.Result.retry());
            } else {
                worker.i.setFuture(future);
            }
        }
    }
}
