/*
 * Form POST that removes the user's like from one comment of an experience, identified by the
 * experience id and the comment id. The reply goes to a CommentUnlikeListener, which updates the
 * adapter row; failures go to a CommentErrorListener2. Volley builds the headers and params when
 * it sends the request.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

/** POST user/experience-comment-unlike keyed by experience_id + comment_id. */
public final class ExperienceCommentUnlikeRequest extends StringRequest {

    private final String experienceId;

    private final String commentId;

    public ExperienceCommentUnlikeRequest(CommentUnlikeListener listener, CommentErrorListener2 errorListener, String experienceId, String commentId) {
        super(
            Method.POST,
            "https://www.travel-service.example/api/user/experience-comment-unlike",
            listener,
            errorListener
        );
        this.experienceId = experienceId;
        this.commentId = commentId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Built anew on each call, starting with Accept: application/json. The helper then gets a
        // "Bearer " builder, the apiToken key and the Authorization name.
        HashMap hashMap = HeaderMapFactory.createHeaderMap(
            "Accept",
            "application/json"
        );
        StringBuilder stringBuilder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(
            MyApplication.sharedPreferences,
            "apiToken",
            stringBuilder,
            hashMap,
            "Authorization"
        );
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The first appendAndPut call stores experience_id, and its result serves as the builder
        // for the second call, which stores comment_id. Each value is passed with an empty string
        // argument.
        ParamAppender.appendAndPut(ParamAppender.appendAndPut(new StringBuilder(), experienceId, "",
                hashMap, "experience_id"), commentId, "", hashMap, "comment_id");
        return hashMap;
    }
}
