/*
 * Forwards every scheduling call shown here to the held ScheduledExecutorService. One-shot and
 * periodic Runnables go through wrapTask first. A Callable is not passed to wrapTask; it is paired
 * with the supplier read from this object as a SupplierScheduledExecutor and wrapped in a
 * SupplierCallable. Because these methods are final, subclasses shape the work through wrapTask
 * and that supplier rather than by overriding the scheduling calls.
 */
package app.executor;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@GwtIncompatible
@CanIgnoreReturnValue
public abstract class DecoratingScheduledExecutor extends StringErrorListener2 implements ScheduledExecutorService {
    /**
     * Receives every call made by the scheduling methods; it is final, so it cannot be swapped
     * after construction.
     */
    public final ScheduledExecutorService delegate;

    /*
     * Constructs a DecoratingScheduledExecutor with the specified delegate.
     */
    public DecoratingScheduledExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return delegate.schedule(wrapTask(task), delay, unit);
    }

    @Override
    public final <V> ScheduledFuture<V> schedule(Callable<V> task, long delay, TimeUnit unit) {
        // Wraps the callable together with the supplier held by the subclass.
        Supplier supplier = ((SupplierScheduledExecutor) this).supplier;
        // Both checks run before anything is scheduled, so a null supplier or task throws
        // NullPointerException on the caller's thread. A subclass that is not a
        // SupplierScheduledExecutor has already failed with ClassCastException on the cast above.
        Preconditions.checkNotNull(supplier);
        Preconditions.checkNotNull(task);
        return delegate.schedule(new SupplierCallable(supplier, task), delay, unit);
    }

    @Override
    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return delegate.scheduleAtFixedRate(wrapTask(command), initialDelay, period, unit);
    }

    @Override
    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return delegate.scheduleWithFixedDelay(wrapTask(command), initialDelay, delay, unit);
    }
}
