/*
 * Click listener with an empty onClick; a tap on its view does nothing.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

public final class NoOpClickListener3 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
