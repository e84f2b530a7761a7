/*
 * Handles the user list response for InviteFriendsFragment2. It stops the refresh spinner and
 * progress bar and builds an InviteFriendBean for each entry in all_users. Each bean gets up to
 * two IsFriendBean records, from the optional is_friend1 and is_friend2 objects, and is appended
 * to the fragment's contacts. The listener then notifies the adapter and, once per search box,
 * installs a SearchTextWatcher that filters that adapter as the user types.
 */
package app.dralevio.callbacks;

import android.view.View;
import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.InviteFriendBean;
import com.fenlazo.dralevio.Bean.IsFriendBean;
import com.fenlazo.dralevio.Fragment.InviteFriendsFragment2;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InviteFriends2ResponseListener implements Response.Listener {
    public final InviteFriendsFragment2 fragment;

    public InviteFriends2ResponseListener(InviteFriendsFragment2 inviteFriendsFragment2) {
        this.fragment = inviteFriendsFragment2;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            // Hidden before parsing, so the bar goes away even when the body turns out to be
            // malformed.
            this.fragment.progressBar.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject(response);
            // On return false, contacts, the empty-state text and the watcher are all left
            // untouched.
            if (jsonObject.getBoolean("return")) {
                JSONArray users = jsonObject.getJSONArray("all_users");
                Objects.toString(users);
                if (users.length() != 0) {
                    // Hidden as soon as the array is non-empty, even if a later entry fails to
                    // parse.
                    this.fragment.noDataText.setVisibility(View.GONE);
                    for (int i = 0; i < users.length(); i++) {
                        // A missing required field aborts the remaining users. Those already added
                        // stay in contacts, and the adapter is notified of them.
                        JSONObject user = users.getJSONObject(i);
                        InviteFriendBean inviteFriendBean = new InviteFriendBean();
                        inviteFriendBean.setId(user.getString("id"));
                        inviteFriendBean.setName(user.getString("name"));
                        inviteFriendBean.setMobile(user.getString("mobile"));
                        inviteFriendBean.setProfile_pic(user.getString("profile_pic"));
                        // Both friendship objects are optional, and a missing key or JSON null
                        // leaves that bean unset. A present object with a missing field throws
                        // like any required field.
                        if (user.has("is_friend1") && !user.isNull("is_friend1")) {
                            JSONObject friendship = user.getJSONObject("is_friend1");
                            IsFriendBean isFriendBean = new IsFriendBean();
                            isFriendBean.setId(friendship.getString("id"));
                            isFriendBean.setUser_id(friendship.getString("user_id"));
                            isFriendBean.setFriend_id(friendship.getString("friend_id"));
                            isFriendBean.setStatus(friendship.getString("status"));
                            inviteFriendBean.setIsFriendBean1(isFriendBean);
                        }
                        if (user.has("is_friend2") && !user.isNull("is_friend2")) {
                            JSONObject friendship = user.getJSONObject("is_friend2");
                            IsFriendBean isFriendBean = new IsFriendBean();
                            isFriendBean.setId(friendship.getString("id"));
                            isFriendBean.setUser_id(friendship.getString("user_id"));
                            isFriendBean.setFriend_id(friendship.getString("friend_id"));
                            isFriendBean.setStatus(friendship.getString("status"));
                            inviteFriendBean.setIsFriendBean2(isFriendBean);
                        }
                        // Appended without clearing contacts, so entries from earlier responses
                        // remain.
                        this.fragment.contacts.add(inviteFriendBean);
                    }
                    this.fragment.adapter.notifyDataSetChanged();
                    // A watcher is added when the first non-empty list arrives. Each request has
                    // its own listener, so the search box keeps its one watcher in its tag.
                    if (this.fragment.searchEditText.getTag() == null) {
                        SearchTextWatcher searchWatcher = new SearchTextWatcher(this);
                        this.fragment.searchEditText.setTag(searchWatcher);
                        this.fragment.searchEditText.addTextChangedListener(searchWatcher);
                    }
                } else {
                    // An empty all_users array shows the empty-state text and adds no watcher.
                    this.fragment.noDataText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception lands here, including a body that is not JSON at all.
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
