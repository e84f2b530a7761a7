/*
 * Byte multiples in powers of 1024, where each constant builds on the one declared before it;
 * MEGABYTE is 1048576 bytes and 8388608 bits.
 */
package iam.thevoid.mediapicker.rxmediapicker.metrics;

public enum SizeUnit {
    BYTE(1),
    KILOBYTE(BYTE.getBytes() * 1024),
    MEGABYTE(KILOBYTE.getBytes() * 1024),
    GIGABYTE(MEGABYTE.getBytes() * 1024);

    SizeUnit(long bytes) {
        this.bytes = bytes;
    }

    public long bytes;

    public long bits() {
        return bytes * 8;
    }

    public long getBytes() {
        return bytes;
    }
}
