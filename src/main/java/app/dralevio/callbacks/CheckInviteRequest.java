/*
 * A Volley POST that sends the caller's contact list string as the contact_lists form field, with
 * a bearer Authorization header from the stored API token. InviteFriendsResponseListener and
 * InviteFriendsFragmentErrorListener receive the outcome.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class CheckInviteRequest extends StringRequest {
    /**
     * Sent unchanged as the value of contact_lists.
     */
    public final String contactLists;

    public CheckInviteRequest(InviteFriendsResponseListener inviteFriendsResponseListener, InviteFriendsFragmentErrorListener inviteFriendsFragmentErrorListener, String contactLists) {
        // A POST, so getParams below becomes the form body.
        super(Method.POST, "https://www.journeys.example/api/user/check-for-invite", inviteFriendsResponseListener, inviteFriendsFragmentErrorListener);
        this.contactLists = contactLists;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder stringBuilder = StringBuilderHelper.startWith("Bearer ");
        // Adds the stored API token as the Authorization header.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", stringBuilder, hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley URL-encodes this map into an application/x-www-form-urlencoded body.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("contact_lists", this.contactLists);
        return hashMap;
    }
}
