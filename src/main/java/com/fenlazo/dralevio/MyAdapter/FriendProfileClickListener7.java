/*
 * Opens FriendProfileActivity for the author of a trip memory. It passes the signed-in user's
 * stored id along with the author's id, name and profile picture as extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendProfileClickListener7 implements View.OnClickListener {
    public final NewMyExploreAdapter.ImagesViewHolder holder;
    public final TripMemoryBean memory;

    public FriendProfileClickListener7(NewMyExploreAdapter.ImagesViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context , FriendProfileActivity.class);

        // If no "id" is stored in the shared preferences, the default "" is sent as user_id.
        String myid = (MyApplication.sharedPreferences.getString("id", ""));
        intent.putExtra("user_id", myid);
        // Prefixing with "" sends friend_id as a String extra whatever type getId returns.
        intent.putExtra("friend_id", "" + memory.getUserBean().getId());
        intent.putExtra("name", memory.getUserBean().getName());
        intent.putExtra("profile_pic", memory.getUserBean().getProfile_pic());

        holder.adapter.context.startActivity(intent);

    }
}
