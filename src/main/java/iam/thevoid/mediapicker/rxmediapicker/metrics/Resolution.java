/*
 * Plain holder of a width and a height, both public and also readable through the getters.
 */
package iam.thevoid.mediapicker.rxmediapicker.metrics;

public class Resolution {
    
    public long width;
    public long height;

    public Resolution(long width, long height) {
        this.width = width;
        this.height = height;
    }

    public long getHeight() {
        return height;
    }

    public long getWidth() {
        return width;
    }
}
