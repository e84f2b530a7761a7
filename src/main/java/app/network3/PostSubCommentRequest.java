/*
 * Posts a reply to an experience comment as an authenticated POST, with the parent comment id and
 * the reply text as form fields. ExperienceCommentResponseListener receives the result and
 * ExperienceCommentErrorListener receives the failure. Both values are read from this object when
 * Volley builds the body.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import java.util.HashMap;
import java.util.Map;

public final class PostSubCommentRequest extends StringRequest {
    public final String commentId;
    public final String text;

    public PostSubCommentRequest(ExperienceCommentResponseListener listener, ExperienceCommentErrorListener errorListener, String commentId, String text) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/post-experience-sub-comment", listener, errorListener);
        this.commentId = commentId;
        this.text = text;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        String apiToken = "Bearer " + MyApplication.sharedPreferences.getString("apiToken", "");
        params.put("Authorization", apiToken);
        return params;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("comment_id" + "", commentId + "");
        // Appending "" turns a null value into the string "null" rather than a null map entry; the
        // same holds for commentId above.
        params.put("text" + "", text + "");
        return params;
    }
}
