/*
 * Opens a profile screen when a tag in a post description is tapped. The tapped value is matched
 * against the user ids in the held list of HangoutTags. The first match's id, name and picture are
 * then passed to FriendProfileActivity, together with the current user's stored id. The view-more
 * callback does nothing.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.PostDesTextView;

import java.util.ArrayList;

public final class FriendTagClickListener implements PostDesTextView.OnCustomEventListener {
    public final Context context;
    public final ArrayList hangoutTags;

    @Override
    public final void onViewMore() {
    }

    @Override
    public final void onFriendTagClick(String username) {
        UserBean user = null;
        try {
            // A null or empty list leaves user null, so no screen opens.
            if (this.hangoutTags != null && this.hangoutTags.size() > 0) {
                int i = 0;
                while (true) {
                    int index = i;
                    if (index >= this.hangoutTags.size()) {
                        break;
                    } else if (username.equals(((HangoutTags) this.hangoutTags.get(index)).getUserBean().getId())) {
                        user = ((HangoutTags) this.hangoutTags.get(index)).getUserBean();
                        break;
                    } else {
                        i = index + 1;
                    }
                }
            }
            if (user != null) {
                Intent intent = new Intent(this.context, FriendProfileActivity.class);
                // Appending to an empty builder turns the stored value into text, and a null value
                // becomes the text "null".
                intent.putExtra("user_id", new StringBuilder().append("").append(MyApplication.sharedPreferences.getKey("id")).toString());
                intent.putExtra("friend_id", new StringBuilder().append("").append(user.getId()).toString());
                intent.putExtra("name", user.getName());
                intent.putExtra("profile_pic", user.getProfile_pic());
                this.context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FriendTagClickListener(ArrayList hangoutTags, Context context) {
        this.hangoutTags = hangoutTags;
        this.context = context;
    }
}
