/*
 * Opens FriendProfileActivity for the author of a memory shown in an audio row of
 * FriendFeedAdapter, passing the signed-in user's id and the author's user id, name and profile
 * picture URL as extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class MemoryFriendProfileClickListener implements View.OnClickListener {
    public final MemoryDataModel memory;
    public final FriendFeedAdapter.AudioMemoryViewHolder holder;

    public MemoryFriendProfileClickListener(FriendFeedAdapter.AudioMemoryViewHolder holder, MemoryDataModel memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // user_id comes from the shared preferences key id; the StringBuilder returned by the
        // helper is then extended with the author's user id to form friend_id.
        StringBuilder builder = helpers.IntentExtraHelper.putExtra(intent, "user_id", app.callbacks.PreferenceReader.readString(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
        intent.putExtra("friend_id", builder.append(memory.getUser().getUserId()).append("").toString());
        intent.putExtra("name", memory.getUser().getName());
        intent.putExtra("profile_pic", memory.getUser().getProfile_pic_url());
        holder.adapter.context.startActivity(intent);
    }
}
