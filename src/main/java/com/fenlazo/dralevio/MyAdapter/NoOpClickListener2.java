package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

/**
 * A click listener that ignores every click.
 */
public final class NoOpClickListener2 implements View.OnClickListener {
    /**
     * Setting this listener still makes the view clickable, so a tap is consumed without any
     * action.
     */
    @Override
    public void onClick(View view) {
    }
}
