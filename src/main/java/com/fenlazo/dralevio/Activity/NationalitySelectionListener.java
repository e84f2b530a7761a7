/*
 * Spinner selection listener whose two callbacks are both empty, so picking or clearing a
 * nationality changes nothing on screen.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;
import android.widget.AdapterView;

public final class NationalitySelectionListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
