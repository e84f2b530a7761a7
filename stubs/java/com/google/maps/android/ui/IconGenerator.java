// Stands in for com.google.maps.android.ui.IconGenerator (android-maps-utils, left out with
// play-services-maps, whose map never becomes ready under Robolectric): the background and content
// view that marker icons are drawn from.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class IconGenerator {
    public Drawable background;
    public View contentView;

    public IconGenerator(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }
}
