package app.dralevio.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.InviteFriendsFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the invite list from contacts the server reports as not registered, then turns on search
 * filtering.
 */
public final class InviteFriendsResponseListener implements Response.Listener {

    public final InviteFriendsFragment fragment;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String json = (String) response;
        // The spinner stops before parsing, so it ends even when the body is not valid JSON.
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONArray("contactsNonRegistered");
                if (jSONArray.length() != 0) {
                    // keep the first contact whose number the server reports as not registered
                    for (int i = 0; i < jSONArray.length(); i++) {
                        int j = 0;
                        while (true) {
                            if (j >= this.fragment.inviteFriends.size()) {
                                break;
                            } else if (this.fragment.inviteFriends.get(j).getMobile().equals(jSONArray.getString(i))) {
                                InviteFriendsFragment inviteFriendsFragment = this.fragment;
                                inviteFriendsFragment.contacts.add(inviteFriendsFragment.inviteFriends.get(j));
                                break;
                            } else {
                                j++;
                            }
                        }
                    }
                    this.fragment.adapter.notifyDataSetChanged();
                    // Search filtering is attached only after a non-empty result; with no
                    // unregistered contacts, no watcher is added. Each request has its own
                    // listener, so the search box keeps its one watcher in its tag.
                    if (this.fragment.searchEditText.getTag() == null) {
                        InviteFriendsSearchWatcher searchWatcher = new InviteFriendsSearchWatcher(this);
                        this.fragment.searchEditText.setTag(searchWatcher);
                        this.fragment.searchEditText.addTextChangedListener(searchWatcher);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public InviteFriendsResponseListener(InviteFriendsFragment inviteFriendsFragment) {
        this.fragment = inviteFriendsFragment;
    }
}
