/*
 * Authenticated Volley POST that sends one form field, comment, to a caller-supplied URL, with
 * JSON Accept and bearer Authorization headers. CommentEditResponseListener gets the reply and
 * CommentErrorListener4 gets errors, closing the progress dialog before it reports them.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class PostCommentRequest extends StringRequest {

    public final String comment;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // The body holds only the comment key, and url alone picks the target.
        hashMap.put("comment", this.comment);
        return hashMap;
    }

    public PostCommentRequest(String url, CommentEditResponseListener responseListener, CommentErrorListener4 errorListener, String comment) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.comment = comment;
    }
}
