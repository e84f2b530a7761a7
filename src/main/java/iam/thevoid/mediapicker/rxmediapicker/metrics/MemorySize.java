/*
 * Holds a size in a SizeUnit, clamping negative amounts to zero; getBytes multiplies, so 5
 * MEGABYTE gives 5242880 bytes.
 */
package iam.thevoid.mediapicker.rxmediapicker.metrics;

public class MemorySize {
    public long amount;
    public SizeUnit unit;

    public MemorySize(int amount, SizeUnit unit) {
        if (amount < 0) {
            this.amount = 0;
        } else {
            this.amount = amount;
        }
        this.unit = unit;
    }

    public long getBytes() {
        return amount * unit.getBytes();
    }
}
