/*
 * Builds the POST that adds a comment to a hangout memory. It stores no parameter values of its
 * own: it reads the memory id from the activity and the text from the activity's static comment
 * field when Volley asks for the body.
 */
package app.hangout.comment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutCommentPostRequest extends StringRequest {

    public final HangoutCommentActivity activity;

    public HangoutCommentPostRequest(HangoutCommentActivity hangoutCommentActivity, CommentPostListener2 listener,
                                     CommentActivityErrorListener commentActivityErrorListener) {
        super(Method.POST, "https://www.backend.example/api/hangout/memory/post-hangout-comment",listener,commentActivityErrorListener);
        this.activity = hangoutCommentActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();

        // Unlike the other requests here, no Accept header is set; only the bearer token is sent.
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", null));

        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("hangout_memory_id",activity.hangoutMemoryId+"");
        // The text is sent untrimmed, exactly as it stands when the body is built.
        params.put("text",HangoutCommentActivity.commentText.getText().toString());
        return params;
    }
}
