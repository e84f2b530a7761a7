/*
 * Posts a comment on an experience with a bearer token header. The form fields are read from
 * static state on the comments screen when Volley builds the body.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class PostExperienceCommentRequest extends StringRequest {

    public PostExperienceCommentRequest(CommentPostListener listener, CommentsErrorListener2 errorListener) {
        super(Method.POST, "https://www.travelapp.example/api/user/post-experience-comment", listener, errorListener);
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
        params.put("experience_id", CommentsActivityExpMemory.experienceId + "");
        // Text is left out only when it equals a single space; any other text, such as two spaces
        // or "hi ", is sent untrimmed.
        if (!" ".equals(CommentsActivityExpMemory.commentText.getText().toString())) {
            params.put("text", CommentsActivityExpMemory.commentText.getText().toString());
        }

        return params;
    }

}
