/*
 * Builds an authenticated POST that adds a comment to a trip. The body is assembled from the
 * activity's tripId and the static comment field on CommentsActivity when Volley asks for it, and
 * the reply goes to the given listener pair.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.CommentsActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripCommentRequest extends StringRequest {

        public final CommentsActivity activity;

        public TripCommentRequest(CommentsActivity activity, CommentsResponseListener listener, CommentsErrorListener errorListener) {
            super(Request.Method.POST, "https://www.travel-backend.example/api/user/post-trip-comment", listener, errorListener);
            this.activity = activity;
        }

        @Override
        public Map<String, String> getHeaders() {
            // Only the Authorization entry is filled, from the "apiToken" preference with a
            // builder started with "Bearer ".
            HashMap<String, String> headers = new HashMap<String, String>();
            StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
            androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
            return headers;
        }

        @Override
        public Map<String, String> getParams() {
            Map<String, String> params = new HashMap<String, String>();
            // "trip_id" is always sent, taken from the activity's tripId.
            params.put("trip_id", Integer.toString(activity.tripId));
            // "text" is left out only when the field holds exactly one space; an empty string or "
            // " is still sent.
            if (!CommentsActivity.commentText.getText().toString().equals(" ")) {
                params.put("text", CommentsActivity.commentText.getText().toString());
            }
            return params;
        }
    }
