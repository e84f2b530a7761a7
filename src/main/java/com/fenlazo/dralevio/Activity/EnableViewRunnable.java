/*
 * Runnable that sets the view given at construction back to enabled each time it runs.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setEnabled(true);
    }
}
