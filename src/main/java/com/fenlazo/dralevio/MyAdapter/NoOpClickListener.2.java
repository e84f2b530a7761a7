package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

/**
 * Click handler with an empty body, so clicks on its view have no effect.
 */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Override of the onClick method. Nothing will be executed here.
     */
    @Override
    public void onClick(View view) {
    }
}
