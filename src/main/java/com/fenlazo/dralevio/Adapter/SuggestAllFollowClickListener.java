/*
 * Opens the screen listing all follow suggestions when the view is tapped. It uses the adapter's
 * context and no extras, so the tapped row's position plays no part.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FolowesTab.AllFollowSuggetionActivity;

public final class SuggestAllFollowClickListener implements View.OnClickListener {

    public final SuggestFollowerAdapter.SuggestionViewHolder holder;

    public SuggestAllFollowClickListener(SuggestFollowerAdapter.SuggestionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.adapter.context.startActivity(new Intent(holder.
                adapter.context, AllFollowSuggetionActivity.class));
    }
}
