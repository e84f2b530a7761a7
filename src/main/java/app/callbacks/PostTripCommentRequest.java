/*
 * Defines the Volley POST for a trip comment. The trip id is read from the activity and the text
 * from the static comment box when Volley builds the body, not at construction. Its headers start
 * from an empty map, so only what the StoredHeaderHelper call adds is sent.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class PostTripCommentRequest extends StringRequest {
    public final TripFeedCommentActivity activity;

    public PostTripCommentRequest(TripFeedCommentActivity tripFeedCommentActivity, TripFeedCommentResponseListener tripFeedCommentResponseListener, TripFeedCommentErrorListener tripFeedCommentErrorListener) {
        super(Method.POST, "https://www.travel-service.example/api/user/post-trip-comment", tripFeedCommentResponseListener, tripFeedCommentErrorListener);
        this.activity = tripFeedCommentActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trip_id", Integer.toString(this.activity.tripId));
        // Only a text of exactly one space is skipped: " " sends no text field, while "" or two
        // spaces are still sent as typed.
        if (!TripFeedCommentActivity.commentText.getText().toString().equals(" ")) {
            hashMap.put("text", TripFeedCommentActivity.commentText.getText().toString());
        }
        return hashMap;
    }
}
