/*
 * Authenticated GET used by CommentDeleteClickListener to delete a memory comment. Only the
 * headers are overridden: Accept JSON plus a bearer value built from the stored apiToken each time
 * Volley sends it.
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
 * The comment id travels in the URL, and the delete and error listeners
 * receive the outcome.
 */
public final class MemoryCommentDeleteRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    public MemoryCommentDeleteRequest(String str, MemoryCommentDeleteListener memoryCommentDeleteListener, MemoryCommentErrorListener memoryCommentErrorListener) {
        // A GET sends no body, so getParams is never consulted. The URL must arrive complete, as
        // CommentDeleteClickListener builds it with UrlBuilder.
        super(Request.Method.GET, str, memoryCommentDeleteListener, memoryCommentErrorListener);
    }
}
