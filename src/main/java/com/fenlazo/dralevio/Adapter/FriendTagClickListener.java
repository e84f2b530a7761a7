/*
 * Opens a friend's profile when a tagged name in a PostDesTextView is tapped. onFriendTagClick
 * matches the tapped tag against the user ids in the tag list given at construction. On a match it
 * starts FriendProfileActivity with the current user's id, stored in shared preferences, and the
 * friend's id, name and profile picture.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.PostDesTextView;

import java.util.ArrayList;

public final class FriendTagClickListener implements PostDesTextView.OnCustomEventListener {
    /**
     * A raw list whose elements are cast to HangoutTags. Any other element type throws inside the
     * try and is only logged.
     */
    public final ArrayList tags;
    public final Context context;

    @Override
    public final void onFriendTagClick(String tag) {
        try {
            UserBean userBean = null;
            if (tags != null && tags.size() > 0) {
                // The first match wins, so with duplicate ids the earliest entry's user opens.
                // Example: for tags [A, B], a tag equal to B's id stops the loop at index 1 with
                // B's user.
                for (int val = 0; tags.size() > val; val++) {
                    if (tag.equals(((HangoutTags) tags.get(val)).getUserBean().getId())) {
                        userBean = ((HangoutTags) tags.get(val)).getUserBean();
                        break;
                    }

                }
            }

            // No match, a null or empty list, or an exception such as a null tag leaves userBean
            // unset or is logged, and the tap does nothing.
            if(userBean != null) {

                Intent myIntent = new Intent(context, FriendProfileActivity.class);
                myIntent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id"));
                myIntent.putExtra("friend_id", "" + userBean.getId());
                myIntent.putExtra("name", userBean.getName());
                myIntent.putExtra("profile_pic", userBean.getProfile_pic());
                context.startActivity(myIntent);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public final void onViewMore() {
    }

    public FriendTagClickListener(ArrayList tags, Context context) {
        this.tags = tags;
        this.context = context;
    }
}
