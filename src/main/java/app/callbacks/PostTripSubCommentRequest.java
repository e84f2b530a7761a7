/*
 * Posts a reply to a trip comment, sending the comment id and text given at construction as form
 * fields. The headers ask for JSON and carry a bearer token from shared preferences.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class PostTripSubCommentRequest extends StringRequest {

    public final String commentId;
    public final String text;

    public PostTripSubCommentRequest(TripCommentPostListener listener, TripFeedCommentErrorListener3 errorListener, String commentId, String text) {
        super(Method.POST, "https://www.travelapp.example/api/user/post-trip-sub-comment", listener, errorListener);
        this.commentId = commentId;
        this.text = text;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return params;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Because of the string concatenation, a null id or text is sent as the literal text null,
        // so both fields are always present.
        params.put("comment_id", commentId + "");
        params.put("text", text + "");
        return params;
    }
}
