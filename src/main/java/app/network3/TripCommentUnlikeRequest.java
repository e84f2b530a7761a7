/*
 * Builds its headers and form body only when Volley sends it, so tripId and commentId are fixed at
 * construction but formatted late. Both are kept as strings and passed to the appender unchanged
 * apart from what it adds.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

/**
 * POST (method 1) to the trip comment unlike endpoint with trip_id and comment_id. Replies go to
 * TripCommentLikeListener and TripCommentErrorListener.
 */
public final class TripCommentUnlikeRequest extends StringRequest {
    public final String tripId;
    public final String commentId;

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map per call with Accept application/json; the helper supplies Authorization
        // from the "Bearer " builder and the "apiToken" preference key.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authHeader = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authHeader, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The inner call puts trip_id first, and its returned builder is passed to the outer call,
        // which puts comment_id. Each call also gets an empty string.
        ParamAppender.appendAndPut(ParamAppender.appendAndPut(new StringBuilder(), tripId, "", params, "trip_id"), commentId, "", params, "comment_id");
        return params;
    }

    public TripCommentUnlikeRequest(TripCommentLikeListener listener, TripCommentErrorListener errorListener, String tripId, String commentId) {
        super(Request.Method.POST, "https://www.travelfeed.example/api/user/trip-comment-unlike", listener, errorListener);
        this.tripId = tripId;
        this.commentId = commentId;
    }
}
