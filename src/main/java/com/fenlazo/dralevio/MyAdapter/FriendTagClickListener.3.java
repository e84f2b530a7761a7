/*
 * Handles a tap on a tagged friend in a post description: it finds the tag whose user id equals
 * the tapped id and opens FriendProfileActivity for that user. Any exception during the lookup or
 * the launch is printed and swallowed, so a bad tag or id does nothing.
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
    public final ArrayList tags;
    public final Context context;

    @Override
    public final void onFriendTagClick(String str) {
        try {
            ArrayList arrayList = this.tags;
            UserBean userBean = null;
            // A null or empty tag list leaves userBean null, so no screen opens; when several tags
            // match, the first one wins because of the break.
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < this.tags.size(); i++) {
                    if (str.equals(((HangoutTags) this.tags.get(i)).getUserBean().getId())) {
                        userBean = ((HangoutTags) this.tags.get(i)).getUserBean();
                        break;
                    }
                }
            }
            if (userBean != null) {
                Intent intent = new Intent(this.context, FriendProfileActivity.class);
                // The stored current-user id and the friend id are each joined to an empty string,
                // so both extras are put as Strings whatever type getKey and getId return.
                intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id"));
                intent.putExtra("friend_id", "" + userBean.getId());
                intent.putExtra("name", userBean.getName());
                intent.putExtra("profile_pic", userBean.getProfile_pic());
                this.context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onViewMore() {
    }

    public FriendTagClickListener(ArrayList arrayList, Context context) {
        this.tags = arrayList;
        this.context = context;
    }
}
