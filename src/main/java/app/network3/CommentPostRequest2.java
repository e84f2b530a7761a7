/*
 * Form POST for editing a sub-comment: the caller supplies the full URL and the text. Replies go
 * to a SubCommentEditResponseListener and failures to a SubCommentErrorListener2. Volley calls
 * getParams only when the request runs, which is after the constructor has set the comment field.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class CommentPostRequest2 extends StringRequest {

    /**
     * The URL comes from the caller, and the comment is the only form field.
     */
    public CommentPostRequest2(String url, SubCommentEditResponseListener listener, SubCommentErrorListener2 errorListener, String comment) {
        super(Request.Method.POST, url, listener, errorListener);
        this.comment = comment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Each call builds a new map with Accept: application/json. The helper then adds the
        // Authorization entry from a "Bearer " builder and the apiToken preference key.
        HashMap hashMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder stringBuilder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", stringBuilder, hashMap, "Authorization");
        return hashMap;
    }

    private final String comment;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("comment", this.comment);
        return params;
    }
}
