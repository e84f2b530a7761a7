/*
 * Opens the all-countries screen when the globe row is tapped, starting the activity from the
 * adapter's context.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AllCountryActivity;

public final class SuggestAllCountryClickHandler implements View.OnClickListener {

    public final SuggestFollowerAdapter.GlobeViewHolder holder;

    public SuggestAllCountryClickHandler(SuggestFollowerAdapter.GlobeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // No extras are set, so the screen opens the same way whichever row was tapped.
        Intent intent = new Intent(holder.adapter.context, AllCountryActivity.class);
        holder.adapter.context.startActivity(intent);
    }
}
