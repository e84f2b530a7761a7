// Stands in for com.mabrouk.showcases.BubbleShowCase (showcases, not served by a registry): the
// kinds of highlight a show case gives its target.
package com.mabrouk.showcases;

public class BubbleShowCase {
    public enum HighlightMode {
        VIEW_SURFACE
    }
}
