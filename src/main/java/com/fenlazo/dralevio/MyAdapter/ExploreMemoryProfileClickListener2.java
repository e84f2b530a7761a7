/*
 * Opens the friend profile screen for the author of a memory in an explore row when that row is
 * tapped. The click takes the context from the holder's adapter, puts the signed-in user's stored
 * id and the author's id, name and picture into an intent, and starts the activity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class ExploreMemoryProfileClickListener2 implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;
    /**
     * The memory is captured when the listener is built, so a tap reports the data bound at that
     * moment, not whatever the holder shows later.
     */
    public final MemoryAllData memoryData;

    public ExploreMemoryProfileClickListener2(MyExploreFiveAdapter.MemoryAudioViewHolder holder, MemoryAllData memoryData) {
        this.holder = holder;
        this.memoryData = memoryData;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(holder.adapter.context, FriendProfileActivity.class);
        //--pass user id to FriendProfileActivity
        i.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
        // Joining with "" turns the id into a String whatever its type, so the profile screen
        // reads every id extra the same way.
        i.putExtra("friend_id", memoryData.getUserBean().getId() + "");
        i.putExtra("name", memoryData.getUserBean().getName());
        i.putExtra("profile_pic", memoryData.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(i);
    }
}
