/*
 * Opens the friend profile screen for the user behind an image memory in the friend feed. The tap
 * builds an intent from the holder's adapter context with the stored signed-in id and the memory
 * user's id, name and picture URL, then starts the activity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendFeedProfileClickListener implements View.OnClickListener {


    public final FriendFeedAdapter.ImageMemoryViewHolder holder;
    /**
     * The memory model is captured at construction, so the tap opens the profile of the user bound
     * then.
     */
    public final MemoryDataModel memoryModel;

    public FriendFeedProfileClickListener(FriendFeedAdapter.ImageMemoryViewHolder holder, MemoryDataModel memoryModel) {
        this.holder = holder;
        this.memoryModel = memoryModel;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(holder.adapter.context, FriendProfileActivity.class);
        //--pass user id to FriendProfileActivity
        i.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
        // Concatenation with "" makes friend_id a String regardless of the id's type.
        i.putExtra("friend_id", memoryModel.getUser().getUserId() + "");
        i.putExtra("name", memoryModel.getUser().getName());
        i.putExtra("profile_pic", memoryModel.getUser().getProfile_pic_url());
        holder.adapter.context.startActivity(i);
    }
}
