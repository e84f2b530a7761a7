/*
 * Opens a friend's profile when a tagged name in a PostDesTextView is tapped. The tapped id is
 * matched against the held HangoutTags, and the matching user's id, name and picture are sent to
 * FriendProfileActivity as intent extras, together with the current user's id from
 * MyApplication.sharedPreferences.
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
    public final ArrayList friendTags;
    public final Context context;

    /**
     * The view-more event does nothing in this listener.
     */
    @Override
    public final void onViewMore() {
    }

    public FriendTagClickListener(ArrayList arrayList, Context context2) {
        this.friendTags = arrayList;
        this.context = context2;
    }

    /**
     * The tags are scanned in order and the first whose user id equals the tapped string wins, so
     * with duplicate ids the earliest is used. A null or empty list, or no match, leaves userBean
     * null and nothing opens. Any exception, such as from a tag without a user bean, is printed
     * and swallowed.
     */
    @Override
    public final void onFriendTagClick(String str) {
        try {
            UserBean userBean = null;
            ArrayList arrayList = this.friendTags;
            if (arrayList != null && arrayList.size() > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.friendTags.size()) {
                        break;
                    } else if (str.equals(((HangoutTags) this.friendTags.get(i)).getUserBean().getId())) {
                        userBean = ((HangoutTags) this.friendTags.get(i)).getUserBean();
                        break;
                    } else {
                        i++;
                    }
                }
            }
            if (userBean != null) {
                Intent intent = new Intent(this.context, FriendProfileActivity.class);
                StringBuilder sb = new StringBuilder();
                // StringBuilder.append writes a null value as the text "null", so the extra is
                // always a non-null string.
                sb.append(MyApplication.sharedPreferences.getKey("id"));
                intent.putExtra("user_id", sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append(userBean.getId());
                intent.putExtra("friend_id", sb2.toString());
                intent.putExtra("name", userBean.getName());
                intent.putExtra("profile_pic", userBean.getProfile_pic());
                this.context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
