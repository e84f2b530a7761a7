/*
 * Handles friend-tag taps from a PostDesTextView by matching the tapped id against a list of
 * HangoutTags and opening FriendProfileActivity for the matching user. The current user's id comes
 * from shared preferences, and the friend's id, name and picture come from the matched UserBean. A
 * view-more tap does nothing.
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
     * Raw list whose elements are cast to HangoutTags; any other element type throws a
     * ClassCastException, which the catch below swallows.
     */
    public final ArrayList tags;
    public final Context context;

    public FriendTagClickListener(ArrayList list, Context context) {
        tags = list;
        this.context = context;
    }

    @Override
    public final void onFriendTagClick(String id) {
        try {
            UserBean list = null;

            // Find the tagged user whose id was clicked
            if (tags != null && tags.size() > 0){

                for (int i = 0; i < tags.size(); i++) {
                    // The first match wins. A null id or a tag without a UserBean throws a
                    // NullPointerException, which is caught below, so nothing opens.
                    if (id.equals(((HangoutTags) tags.get(i)).getUserBean().getId())){
                        list = ((HangoutTags) tags.get(i)).getUserBean();
                        break;
                    }
                }

            }

            // No match, or a null or empty tag list, leaves list null and starts no activity.
            if (list != null) {
                Intent intent = new Intent(context, FriendProfileActivity.class);
                intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id"));
                intent.putExtra("friend_id", "" + list.getId());
                intent.putExtra("name", list.getName());
                intent.putExtra("profile_pic", list.getProfile_pic());
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewMore() {

    }

}
