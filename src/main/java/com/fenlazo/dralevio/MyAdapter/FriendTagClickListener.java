/*
 * Handles taps on tagged friends in a post description. It looks up the tapped user id among the
 * post's tags and opens that friend's profile screen, passing the signed-in user's id and the
 * friend's id, name and picture.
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
     * Raw list whose elements are cast to HangoutTags while searching.
     */
    public final ArrayList tags;
    public final Context context;


    @Override
    public void onViewMore() {

    }

    @Override
    public void onFriendTagClick(String userId) {


        try {
            UserBean bean = null;
            if (tags != null && tags.size() > 0) {
                for (int i = 0; i < tags.size(); i++) {
                    // The first tag whose user id matches wins. A tag with a null user bean
                    // throws, and the catch below handles it.
                    if (userId.equals(((HangoutTags) tags.get(i)).getUserBean().getId())) {
                        bean = ((HangoutTags) tags.get(i)).getUserBean();
                        break;
                    }
                }
            }
            // An id not found among the tags opens nothing.
            if (bean != null) {
                Intent intent = new Intent(context, FriendProfileActivity.class);
                // String concatenation turns a null id into the text "null" rather than a missing
                // extra.
                intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id"));
                intent.putExtra("friend_id", "" + bean.getId());
                intent.putExtra("name", bean.getName());
                intent.putExtra("profile_pic", bean.getProfile_pic());
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public FriendTagClickListener(ArrayList tagsList, Context context) {
        this.tags = tagsList;
        this.context = context;
    }
}
