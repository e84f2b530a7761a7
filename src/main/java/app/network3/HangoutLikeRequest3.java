/*
 * Form POST that likes or unlikes a hangout; the int hangout id and an action string are stored at
 * construction. Volley later calls getHeaders and getParams. The reply goes to a
 * LikeResultListener and failures to a FriendsFiveErrorListener.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

/** POST hangout/hangout-like-unlike with {@code hangout_id} and {@code action}. */
public final class HangoutLikeRequest3 extends StringRequest {

    private final int hangoutId;

    private final String action;

    public HangoutLikeRequest3(LikeResultListener listener, FriendsFiveErrorListener errorListener,
                               int hangoutId, String action) {
        // Sent to the hangout path rather than the user path.
        super(Request.Method.POST, "https://www.travel-service.example/api/hangout/hangout-like-unlike", listener, errorListener);
        this.hangoutId = hangoutId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Rebuilt on each call: Accept: application/json, plus the entry the helper stores under
        // Authorization from the "Bearer " builder and the apiToken key.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The params map holds only strings, so the int id goes through ParamAppender with a fresh
        // builder and an empty string before it is stored under hangout_id. The action is stored
        // as given.
        ParamAppender.appendIntParam(new StringBuilder(), hangoutId, "",
                params, "hangout_id");
        params.put("action", action);
        return params;
    }
}
