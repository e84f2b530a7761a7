/*
 * Volley POST that adds a comment to a ping. Its body is read at send time from static fields of
 * CommentsActivityMessage, the comment id and the text box, so they must hold the intended values
 * until Volley builds the request. Unlike the cover-picture request, only an Authorization header
 * is sent.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Utils.MyApplication;
import params.ParamAppender;
import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class PostPingCommentRequest extends StringRequest {
    public PostPingCommentRequest(CommentAddResponseListener commentAddResponseListener, CommentsMemoryErrorListener commentsMemoryErrorListener) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/post-ping-comment", commentAddResponseListener, commentsMemoryErrorListener);
    }

    @Override
    final public Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder bearerToken = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearerToken, params, "Authorization");
        return params;
    }

    @Override
    final public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        ParamAppender.appendAndPut(new StringBuilder(), CommentsActivityMessage.commentId, "", params, "ping_id");
        // Only text that is exactly one space is left out; an empty string is still sent as
        // "text".
        if (!" ".equals(CommentsActivityMessage.commentText.getText().toString())) {
            params.put("text", CommentsActivityMessage.commentText.getText().toString());
        }
        return params;
    }
}
