/*
 * Authenticated GET whose reply goes to SubCommentDeleteListener and whose failures go to
 * SubCommentErrorListener. Only the headers are overridden: Accept JSON and a bearer value built
 * from the stored apiToken at each send.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

/**
 * No body is sent, so every id must already be in the URL the caller
 * passes.
 */
public final class TokenGetRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    public TokenGetRequest(String str, SubCommentDeleteListener subCommentDeleteListener, SubCommentErrorListener subCommentErrorListener) {
        // The URL is used exactly as given, so any encoding of the ids inside it must be done by
        // the caller.
        super(Request.Method.GET, str, subCommentDeleteListener, subCommentErrorListener);
    }
}
