/*
 * Authenticated POST that likes a trip comment, sending trip_id and comment_id. On success,
 * CommentLikeResponseListener marks the comment liked and raises its count;
 * MuseCommentErrorListener reports failures.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import params.ParamAppender;
import helpers.HeaderMapFactory;

public final class TripCommentLikeRequest2 extends StringRequest {
    public final String tripId;
    public final String commentId;

    @Override
    public final Map<String, String> getHeaders() {
        // Runs at send time, so the Authorization value reflects the token stored then, not at
        // construction.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> data = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // The keys trip_id and comment_id are handed, with the data map, to ParamAppender and
        // then ParamAppender.
        ParamAppender.appendAndPut(ParamAppender.appendAndPut(sb, this.tripId, "", data, "trip_id"), this.commentId, "", data, "comment_id");
        return data;
    }

    public TripCommentLikeRequest2(CommentLikeResponseListener commentLikeResponseListener, MuseCommentErrorListener museCommentErrorListener, String tripId, String commentId) {
        super(Request.Method.POST, "https://www.backend.example/api/user/trip-comment-like", commentLikeResponseListener, museCommentErrorListener);
        this.tripId = tripId;
        this.commentId = commentId;
    }
}
