/*
 * Builds an authenticated POST that sends a muse comment. The body is assembled from the
 * activity's tripId and the static comment field on MuseFeedCommentActivity at the time Volley
 * asks for it, and the reply goes to the given listener pair.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MuseCommentRequest extends StringRequest {

        /**
         * getParams reads tripId from this activity when Volley builds the body.
         */
        public final MuseFeedCommentActivity activity;

        public MuseCommentRequest(MuseFeedCommentActivity activity, MuseFeedCommentResponseListener listener, TripFeedCommentErrorListener2 errorListener) {
            super(Request.Method.POST, "https://www.travel-backend.example/api/muse/comment", listener, errorListener);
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
            // "muse_id" is always sent; the activity's tripId value is used for it.
            Map<String, String> params = new HashMap<String, String>();
            params.put("muse_id", Integer.toString(activity.tripId));
            // Blank or whitespace-only text omits "comment" entirely, while non-blank text is sent
            // untrimmed, for example "  hi " stays "  hi ".
            if (!MuseFeedCommentActivity.commentText.getText().toString().trim().isEmpty()) {
                params.put("comment", MuseFeedCommentActivity.commentText.getText().toString());
            }
            return params;
        }
    }
