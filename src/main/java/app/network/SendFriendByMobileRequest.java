/*
 * Sends one mobile number as a form field with an Authorization header. The URL is fixed, so
 * callers pass only the two callbacks and the number.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * POST to the mobile friend-request endpoint. Success is handled by InviteFriendResponseListener and failure
 * by InviteFriendErrorListener3.
 */
public final class SendFriendByMobileRequest extends StringRequest {
    /**
     * The value of the "mobile" form field. Volley reads it through getParams at send time, and
     * because it is final every retry sends the same number.
     */
    public final String mobile;

    @Override
    public final Map<String, String> getHeaders() {
        // Only Authorization is set here; no Accept header is added.
        HashMap hashMap = new HashMap();
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley form-encodes this single entry into the POST body.
        HashMap hashMap = new HashMap();
        hashMap.put("mobile", this.mobile);
        return hashMap;
    }

    /**
     * The argument order is success listener, error listener, mobile. The URL is not a parameter.
     */
    public SendFriendByMobileRequest(InviteFriendResponseListener responseListener, InviteFriendErrorListener3 inviteFriendErrorListener3, String mobile) {
        super(Request.Method.POST, "https://www.service.example/api/user/send-friend-request-via-mobile", responseListener, inviteFriendErrorListener3);
        this.mobile = mobile;
    }
}
