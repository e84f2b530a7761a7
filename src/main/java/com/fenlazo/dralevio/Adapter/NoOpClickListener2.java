/*
 * Click listener that ignores every click; onClick has an empty body.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Do nothing
    }
}
