/*
 * Opens the friend profile screen for a tapped follow suggestion. It passes the user's own stored
 * id, plus the suggestion's id, name and profile picture, as Intent extras. The holder supplies
 * the adapter's context, its suggestions list and the clicked row's position.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;
import app.callbacks.PreferenceReader;

public final class FriendProfileClickListener4 implements View.OnClickListener {

    public final SuggestFollowerAdapter.SuggestionViewHolder holder;

    public FriendProfileClickListener4(SuggestFollowerAdapter.SuggestionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View p0) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1 = IntentExtraHelper.putExtra(intent, "user_id",
                PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", sb, ""));
        // The suggestions index is one less than the adapter position, so position 1 reads
        // suggestions.get(0). The same offset is used for every extra below.
        intent.putExtra("friend_id", sb1.append(holder.adapter.suggestions.get(holder.
                getAdapterPosition() - 1).getId()).append("").toString());
        intent.putExtra("name", holder.adapter.suggestions.
                get(holder.getAdapterPosition() - 1).getName());
        intent.putExtra("profile_pic", holder.adapter.suggestions.
                get(holder.getAdapterPosition() - 1).getProfileImage());
        holder.adapter.context.startActivity(intent);
    }
}
