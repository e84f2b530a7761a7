/*
 * Starts the all-countries activity from the adapter's context when the globe row's view is
 * clicked.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AllCountryActivity;

public final class SuggestAllCountryClickListener implements View.OnClickListener {

    public final SuggestFollowerAdapter.GlobeViewHolder holder;

    public SuggestAllCountryClickListener(SuggestFollowerAdapter.GlobeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // The Intent carries no extras, so nothing about the tapped row reaches the new screen.
        Intent intent = new Intent(holder.adapter.context, AllCountryActivity.class);
        holder.adapter.context.startActivity(intent);
    }
}
