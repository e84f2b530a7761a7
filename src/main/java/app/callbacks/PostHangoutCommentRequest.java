/*
 * Posts a comment on a hangout with a bearer token header. The id and text are taken from static
 * fields on the hangout comments screen at the moment Volley builds the body.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class PostHangoutCommentRequest extends StringRequest {

    public PostHangoutCommentRequest(CommentPostListener2 listener, CommentsMemoryErrorListener2 errorListener) {
        super(Method.POST, "https://www.travelapp.example/api/hangout/post-hangout-comment", listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return params;
    }


    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("hangout_id", CommentsActivityHangout.commentId + "");
        // The text is left out only when it is exactly one space, so "hi " is sent as typed,
        // without trimming.
        if (!" ".equals(CommentsActivityHangout.commentText.getText().toString())) {
            params.put("text", CommentsActivityHangout.commentText.getText().toString());
        }

        return params;
    }

}
