package com.fenlazo.dralevio.Adapter;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener
{
    /**
     * Holds no state, so one instance can be shared by any number of views.
     */
    @Override
    public final void onClick(final View view) {
    }
}
