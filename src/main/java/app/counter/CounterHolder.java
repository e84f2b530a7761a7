package app.counter;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds an integer counter.
 */
public class CounterHolder {
    /**
     * Starts at zero. AtomicInteger allows updates from several threads without locking.
     */
    public final AtomicInteger intCount;

    /**
     * Constructor that initializes the counter.
     */
    public CounterHolder() {
        this.intCount = new AtomicInteger();
    }
}
