/*
 * Volley POST to the memory-comment-unlike endpoint that sends a memory id and a comment id as
 * form parameters. Its headers are built from a fixed Accept value and the "apiToken" preference.
 * Replies go to MemoryCommentLikeResponseListener and failures to CommentAdapterErrorListener.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class MemoryCommentUnlikeRequest extends StringRequest {
    public final String commentId;
    public final String memoryId;

    public MemoryCommentUnlikeRequest(MemoryCommentLikeResponseListener memoryCommentLikeResponseListener, CommentAdapterErrorListener commentAdapterErrorListener, String memoryId, String commentId) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/memory-comment-unlike", memoryCommentLikeResponseListener, commentAdapterErrorListener);
        this.memoryId = memoryId;
        this.commentId = commentId;
    }

    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // ParamAppender gets a new builder, the memory id, the map and the key "memory_id". The
        // comment_id value is whatever the returned builder holds once commentId is appended.
        hashMap.put("comment_id", ParamAppender.appendAndPut(new StringBuilder(), this.memoryId, "", hashMap, "memory_id").append(this.commentId).append("").toString());
        hashMap.toString();
        return hashMap;
    }

    /**
     * Rebuilt on each send, so every attempt gets a fresh map.
     */
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.create("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }
}
