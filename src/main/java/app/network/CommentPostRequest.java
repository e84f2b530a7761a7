/*
 * Posts a comment as a form field to a URL the caller chooses, with JSON Accept and Authorization
 * headers. The sub-comment listeners get the text reply or the error.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CommentPostRequest extends StringRequest {
    /**
     * Sent as the "comment" form field. It is final, so every retry posts the same text.
     */
    public final String comment;

    @Override
    public final Map<String, String> getHeaders() {
        // Starts from a map that already holds the Accept pair, then adds Authorization through
        // the same stored-token helper the other requests use.
        HashMap headerMap = helpers.HeaderMapFactory.createHeaderMap("Accept", "application/json");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), headerMap, "Authorization");
        return headerMap;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley form-encodes this map into the POST body.
        HashMap hashMap = new HashMap();
        hashMap.put("comment", this.comment);
        return hashMap;
    }

    public CommentPostRequest(String str, SubCommentUpdateListener subCommentUpdateListener, SubCommentErrorListener2 subCommentErrorListener2, String comment) {
        super(Request.Method.POST, str, subCommentUpdateListener, subCommentErrorListener2);
        this.comment = comment;
    }
}
