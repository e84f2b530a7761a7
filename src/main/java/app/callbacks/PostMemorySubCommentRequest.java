/*
 * Defines the Volley POST that adds a sub-comment, sending the comment id and text given at
 * construction. The reply goes to CommentsMessageResponseListener and failures go to
 * MemoryCommentErrorListener. The headers start from an Accept entry and then pass through the
 * StoredHeaderHelper call with the "apiToken" key.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class PostMemorySubCommentRequest extends StringRequest {
    public final String commentId;

    public final String text;

    public PostMemorySubCommentRequest(CommentsMessageResponseListener commentsMessageResponseListener, MemoryCommentErrorListener memoryCommentErrorListener, String commentId, String text) {
        super(Method.POST, "https://www.travel-service.example/api/user/post-memory-sub-comment", commentsMessageResponseListener, memoryCommentErrorListener);
        this.commentId = commentId;
        this.text = text;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Adds "comment_id" and "text" to the params map
        ParamAppender.appendAndPut(ParamAppender.appendAndPut(new StringBuilder(), this.commentId, "", hashMap, "comment_id"), this.text, "", hashMap, "text");
        return hashMap;
    }
}
