/*
 * A View.OnClickListener whose onClick does nothing, so taps are ignored.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener{
    @Override
    public final void onClick(View view) {
    }
}
