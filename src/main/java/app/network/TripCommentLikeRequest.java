/*
 * A Volley POST to the trip-comment-like endpoint that sends the trip and comment ids as the form
 * fields "trip_id" and "comment_id". It asks for JSON and carries an Authorization value built
 * from the "Bearer " prefix and the stored "apiToken" preference. Replies go to
 * CommentLikeListener and failures to CommentErrorListener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import params.ParamAppender;
import helpers.HeaderMapFactory;

public final class TripCommentLikeRequest extends StringRequest {
    public final String tripId;
    public final String commentId;

    public TripCommentLikeRequest(CommentLikeListener responseListener,
                                  CommentErrorListener errorListener,
                                  String tripId,
                                  String commentId) {
        super(Method.POST, "https://www.wanderly.example/api/user/trip-comment-like", responseListener, errorListener);
        this.tripId = tripId;
        this.commentId = commentId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearerBuilder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearerBuilder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // appendAndPut is called twice, with the inner call's result passed as the builder for the
        // outer one. Each call gets an id, an empty string, this params map and its key.
        ParamAppender.appendAndPut(ParamAppender.appendAndPut(new StringBuilder(), this.tripId, "", params, "trip_id"), this.commentId, "", params, "comment_id");
        return params;
    }
}
