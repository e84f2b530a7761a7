/*
 * Authenticated GET request for a caller-supplied URL with no parameters; its string reply goes to
 * a SubCommentDeleteListener and failures go to a SubCommentLoadErrorListener. Volley calls
 * getHeaders when it sends the request, so the stored "apiToken" preference is looked up then, not
 * at construction.
 */
package app.hangout.comment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AuthGetRequest extends StringRequest {
    public AuthGetRequest(String url, SubCommentDeleteListener sucessListener, SubCommentLoadErrorListener errorListener) {
        super(Request.Method.GET, url, sucessListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // The builder holds only the "Bearer " prefix; the token key "apiToken" and the header
        // name "Authorization" are passed alongside it.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }
}
