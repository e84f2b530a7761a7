package com.fenlazo.dralevio.Activity;

import android.view.View;

/**
 * Empty Clicklistener, does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Consumes the click without acting on it.
     */
    @Override	public void onClick(View v) { /* do nothing */ }

}
