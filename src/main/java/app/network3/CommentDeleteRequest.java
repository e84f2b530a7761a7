/*
 * Volley string request sent as GET to a caller-built URL. Replies go to
 * MuseCommentDeleteResponseListener2 and failures to MuseFeedCommentErrorListener.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class CommentDeleteRequest extends StringRequest {
    public CommentDeleteRequest(String str, MuseCommentDeleteResponseListener2 museCommentDeleteResponseListener2, MuseFeedCommentErrorListener museFeedCommentErrorListener) {
        super(Request.Method.GET, str, museCommentDeleteResponseListener2, museFeedCommentErrorListener);
    }

    /**
     * Rebuilt on each send. The map starts with Accept: application/json, then StoredHeaderHelper
     * receives the preferences, the "apiToken" key, the "Bearer " builder, the map and the
     * "Authorization" name.
     */
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.create("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }
}
