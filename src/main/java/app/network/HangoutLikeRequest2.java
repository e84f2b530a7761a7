/*
 * Sends an authenticated POST to the hangout like/unlike endpoint. Its form body carries the
 * hangout id and an action string chosen by the caller. A HangoutLikeListener takes the reply and
 * a HangoutErrorListener takes the failure.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

/**
 * Authenticated POST that likes or unlikes a hangout.
 */
public final class HangoutLikeRequest2 extends StringRequest {
    /**
     * Sent unchanged as the "action" form field.
     */
    public final String action;
    public final int hangoutId;

    public HangoutLikeRequest2(
            HangoutLikeListener listener,
            HangoutErrorListener hangoutErrorListener,
            int hangoutId,
            String action) {
        super(Method.POST, "https://www.travelapp.example/api/hangout/hangout-like-unlike",
                listener, hangoutErrorListener);
        this.hangoutId = hangoutId;
        this.action = action;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Rebuilt on each send from the stored apiToken, so a token saved after construction still
        // applies.
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> paramsList = new HashMap<>();
        // The helper is given a fresh builder, the id, an empty string, the map and the
        // "hangout_id" key.
        ParamAppender.appendIntParam(new StringBuilder(), hangoutId, "", paramsList, "hangout_id");
        paramsList.put("action", this.action);
        return paramsList;
    }
}
