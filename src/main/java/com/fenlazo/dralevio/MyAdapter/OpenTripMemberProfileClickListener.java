/*
 * Opens the profile screen of the member who posted the bound memory in the trip timeline grid. It
 * sends the same extras as the other profile-opening listeners.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class OpenTripMemberProfileClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;
    public final TripMemoryBean memory;

    public OpenTripMemberProfileClickListener(MyTripTimeLineGridAdater.AudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // The viewer's id comes from shared preferences under "id", with an empty fallback. The
        // memory's poster supplies "friend_id", "name" and "profile_pic".
        intent.putExtra("user_id", new StringBuilder().append(MyApplication.sharedPreferences.getString("id", "")).toString());
        intent.putExtra("friend_id", new StringBuilder().append(memory.getUserBean().getId()).append("").toString());
        intent.putExtra("name", memory.getUserBean().getName());
        intent.putExtra("profile_pic", memory.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
