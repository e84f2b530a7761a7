/*
 * Click handler that starts the friend profile screen from the chat screen. It passes extras for
 * both users' ids, plus the name and picture fixed at construction. The ids are read when the
 * click happens rather than when the listener is made, so a later change to the activity's userId
 * is picked up.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;

public final class ChatFriendClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final String name;
    public final String profilePic;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, FriendProfileActivity.class);
        StringBuilder userIdBuilder = new StringBuilder();
        // user_id comes from the saved preferences, friend_id from the chat's user
        IntentExtraHelper.appendAndPut(
                IntentExtraHelper.putExtra(intent, "user_id",
                        PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", userIdBuilder, "")),
                this.activity.userId, "", intent, "friend_id");
        intent.putExtra("name", this.name);
        intent.putExtra("profile_pic", this.profilePic);
        this.activity.startActivity(intent);
    }

    public ChatFriendClickListener(ChatActivity activity, String name, String profilePic) {
        this.activity = activity;
        this.name = name;
        this.profilePic = profilePic;
    }
}
