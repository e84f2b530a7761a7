// Stands in for com.smarteist.autoimageslider.SliderAnimations (autoimageslider, not served by a
// registry): how one page gives way to the next.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /** The plain slide of a pager. */
    SIMPLETRANSFORMATION
}
