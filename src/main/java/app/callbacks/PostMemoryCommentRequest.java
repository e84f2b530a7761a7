/*
 * POST request that adds a comment to a memory. It takes no data in its constructor: getParams
 * pulls the memory id and the text from static fields of CommentsActivityMemory at the moment
 * Volley builds the body. Those statics must therefore be set before the request is queued and
 * stay unchanged until it is sent. The only header is Authorization, built by StoredHeaderHelper
 * from the "apiToken" preference.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Utils.MyApplication;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class PostMemoryCommentRequest extends StringRequest {
    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    public PostMemoryCommentRequest(CommentAddListener listener, CommentsErrorListener5 errorListener) {
        super(Method.POST, "https://www.journeys.example/api/user/post-memory-comment", listener, errorListener);
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        ParamAppender.appendAndPut(new StringBuilder(), CommentsActivityMemory.commentId, "", hashMap, "memory_id");
        // Text is omitted only when it is exactly one space; any other value, including other
        // whitespace, is sent.
        if (!" ".equals(CommentsActivityMemory.commentText.getText().toString())) {
            hashMap.put("text", CommentsActivityMemory.commentText.getText().toString());
        }
        hashMap.toString();
        return hashMap;
    }
}
