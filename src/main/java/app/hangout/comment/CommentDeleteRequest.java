/*
 * GET request for deleting a comment at a caller-supplied URL, sending no parameters; its reply
 * goes to CommentDeleteListener and failures go to CommentAdapterLoadErrorListener, both of which
 * close the progress dialog. Headers carry Accept: application/json plus an Authorization value
 * built from "Bearer " and the stored "apiToken" preference.
 */
package app.hangout.comment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class CommentDeleteRequest extends StringRequest {

    public CommentDeleteRequest(String str, CommentDeleteListener commentDeleteListener,
                         CommentAdapterLoadErrorListener commentAdapterLoadErrorListener) {
        super(Request.Method.GET, str, commentDeleteListener, commentAdapterLoadErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }
}
