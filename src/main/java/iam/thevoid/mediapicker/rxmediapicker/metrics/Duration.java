/*
 * Pairs an amount with a TimeUnit; getSeconds converts through the unit and truncates, so 1500
 * milliseconds gives 1.
 */
package iam.thevoid.mediapicker.rxmediapicker.metrics;

import java.util.concurrent.TimeUnit;

public class Duration {
    public long amount;
    public TimeUnit unit;

    public Duration(long amount, TimeUnit unit) {
        this.unit = unit;
        this.amount = amount;
    }

    public long getSeconds() {
        return unit.toSeconds(amount);
    }
}
