// Stands in for com.smarteist.autoimageslider.IndicatorAnimations (autoimageslider, not served by
// a registry): how the page indicator moves between dots.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    WORM
}
