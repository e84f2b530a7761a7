/*
 * Authenticated POST to the check-for-invite endpoint that sends the mobile numbers in the
 * fragment's inviteFriends list as one comma-separated form field. The fragment is kept rather
 * than a copy of the list, so the list is read when Volley builds the body, not when the request
 * is made.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Fragment.InviteFriendsFragment2;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CheckForInviteRequest extends StringRequest {
    public final InviteFriendsFragment2 fragment;

    public CheckForInviteRequest(InviteFriendsFragment2 inviteFriendsFragment2, InviteFriends2ResponseListener listener, InviteFriends2ErrorListener errorListener) {
        super(Method.POST, "https://www.travel-service.example/api/user/check-for-invite", listener, errorListener);
        this.fragment = inviteFriendsFragment2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        String numbers = "";
        int i = 0;
        // Comma-separated mobile numbers of the contacts
        while (i < this.fragment.inviteFriends.size() - 1) {
            StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith(numbers);
            builder.append(this.fragment.inviteFriends.get(i).getMobile());
            builder.append(",");
            numbers = builder.toString();
            i++;
        }
        StringBuilder lastBuilder = android.support.v4.media.StringBuilderHelper.startWith(numbers);
        lastBuilder.append(this.fragment.inviteFriends.get(this.fragment.inviteFriends.size() - 1).getMobile());
        hashMap.put("contact_lists", lastBuilder.toString());
        return hashMap;
    }
}
