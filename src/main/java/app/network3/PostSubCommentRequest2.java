/*
 * Sends an authenticated POST that adds a reply under a trip comment. It is built from a comment
 * id and the reply text, and it reports to the muse comment listeners. Volley calls getHeaders to
 * attach JSON Accept and Bearer Authorization, then getParams for the body.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import params.ParamAppender;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * POST to the sub-comment endpoint, so the map from getParams below is
 * sent as a form-encoded body.
 */
public final class PostSubCommentRequest2 extends StringRequest {
     public final String commentId;
     public final String text;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Two chained ParamAppender calls fill the map. The first, given a new builder, handles
        // comment_id. The builder it returns goes into the second call, which handles text.
        ParamAppender.appendAndPut(ParamAppender.appendAndPut(new StringBuilder(), commentId, "", hashMap, "comment_id"), text, "", hashMap, "text");
        return hashMap;
    }

    /**
     * Both strings are stored unchanged and are only read when the body is built.
     */
    public PostSubCommentRequest2(MuseCommentDeleteResponseListener stringResponseListener, MuseCommentErrorListener4 stringErrorListener, String commentId, String text) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/post-trip-sub-comment", stringResponseListener, stringErrorListener);
        this.commentId = commentId;
        this.text = text;
    }
}
