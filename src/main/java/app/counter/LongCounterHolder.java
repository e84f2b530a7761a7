package app.counter;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Adds a long counter to {@link CounterHolder}.
 */
public class LongCounterHolder extends CounterHolder {
    /**
     * Starts at zero. AtomicLong allows updates from several threads without locking.
     */
    public final AtomicLong longCount;

    /**
     * Constructor that initializes the long counter to zero.
     */
    public LongCounterHolder() {
        longCount = new AtomicLong();
    }
}
