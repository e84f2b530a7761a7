/*
 * Turns a click on any view it is attached to into ChatActivity's back handling, so the tap
 * behaves like the system Back key.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.ChatActivity;

public final class ChatBackClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatBackClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
