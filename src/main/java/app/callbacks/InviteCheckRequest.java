/*
 * POSTs a contact list to the invite check endpoint as a single form field, contact_lists, sending
 * the string exactly as given. getHeaders adds an Authorization value built from the stored
 * "apiToken" preference with a "Bearer " prefix. The caller supplies both the success listener and
 * the error listener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class InviteCheckRequest extends StringRequest {
    public final String contactLists;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("contact_lists", this.contactLists);
        return params;
    }

    public InviteCheckRequest(com.android.volley.Response.Listener<String> listener, InviteErrorListener errorListener, String contactList) {
        // A POST, so getParams supplies the form body. The headers carry no Accept line,
        // unlike the GET requests.
        super(Method.POST, "https://www.journeys.example/api/user/check-for-invite", listener, errorListener);
        this.contactLists = contactList;
    }
}
