/*
 * Opens a friend's profile when a tagged name in post text is tapped, looking the tag id up among
 * the hangout tags supplied at construction. The first tag whose user id equals the tapped id
 * supplies the name, picture and friend id for an intent to FriendProfileActivity, with the
 * signed-in user's stored id added. If no tag matches, nothing happens.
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
    /**
     * Raw list; each element is cast to HangoutTags, so any other type throws a ClassCastException
     * into the catch.
     */
    public final ArrayList hangoutTags;
    public final Context context;

    @Override
    public void onViewMore() {

    }

    @Override
    public void onFriendTagClick(String tagId) {

        try {

            UserBean userBean = null;


            if (hangoutTags != null && hangoutTags.size() > 0) {

                for (int i = 0; i < hangoutTags.size(); i++) {

                    // Stops at the first match, so with duplicate ids the earlier tag wins. A null
                    // tagId throws here and is caught.
                    if (tagId.equals(((HangoutTags) hangoutTags.get(i)).getUserBean().getId())) {

                        userBean = ((HangoutTags) hangoutTags.get(i)).getUserBean();
                        break;
                    }
                }

            }

            if (userBean != null) {

                Intent intent = new Intent(context, FriendProfileActivity.class);

                // The current user's id is read from shared preferences when the tap happens.
                intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id"));

                intent.putExtra("friend_id", "" + userBean.getId());
                intent.putExtra("name", userBean.getName());
                intent.putExtra("profile_pic", userBean.getProfile_pic());

                context.startActivity(intent);
            }

        } catch (Exception e) {
            // Any failure during lookup or launch is only printed; the tap then does nothing.
            e.printStackTrace();
        }


    }


    public FriendTagClickListener(ArrayList hangoutTags, Context context) {
        this.hangoutTags = hangoutTags;
        this.context = context;
    }
}
