/*
 * POST request that toggles a like on one comment at a fixed endpoint, sending the hangout memory
 * id and comment id as form parameters. Headers carry Accept: application/json and a Bearer value
 * from the stored "apiToken" preference. The reply goes to CommentLikeListener, which sets the
 * liked flag from the returned status.
 */
package app.hangout.comment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class CommentLikeRequest extends StringRequest {
    public final String hangoutMemoryId;
    public final String commentId;

    public CommentLikeRequest(CommentLikeListener commentLikeListener,
                       CommentAdapterErrorListener commentAdapterErrorListener, String hangoutMemoryId,
                       String commentId) {
        super(Request.Method.POST, "https://www.travelapp.example/api/hangout/memory/hangout-comment-likeunlike",
                commentLikeListener, commentAdapterErrorListener);
        this.hangoutMemoryId = hangoutMemoryId;
        this.commentId = commentId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The appendAndPut calls are chained: the inner call handles "hangout_memory_id" and its
        // result becomes the builder argument of the outer call for "comment_id"; each value is
        // passed along with an empty string argument.
        ParamAppender.appendAndPut(ParamAppender.appendAndPut(new StringBuilder(), this.hangoutMemoryId,
                "", params, "hangout_memory_id"), this.commentId, "", params, "comment_id");
        return params;
    }
}
