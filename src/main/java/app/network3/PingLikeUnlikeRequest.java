/*
 * Sends an authenticated POST to the ping like/unlike endpoint. The constructor stores the ping id
 * and the action together with the ping like listeners. When Volley sends the request, getHeaders
 * adds JSON Accept and Bearer Authorization, and getParams builds the form-encoded body.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import params.ParamAppender;
import helpers.HeaderMapFactory;
import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class PingLikeUnlikeRequest extends StringRequest {
    public final int pingId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // ping_id is produced by ParamAppender from the int id. action is added exactly as given.
        ParamAppender.appendIntParam(new StringBuilder(), pingId, "", hashMap, "ping_id");
        hashMap.put("action", action);
        return hashMap;
    }

    /**
     * Nothing is validated here: any id and any action string are stored and later sent.
     */
    public PingLikeUnlikeRequest(LikePingResponseListener stringResponseListener, LikeErrorListener stringErrorListener, int i, String action) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/ping-like-unlike", stringResponseListener, stringErrorListener);
        this.pingId = i;
        this.action = action;
    }
}
