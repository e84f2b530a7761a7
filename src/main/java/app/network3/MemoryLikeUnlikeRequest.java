/*
 * Sends an authenticated POST to the memory like/unlike endpoint. The constructor fixes the trip
 * like listeners, the memory id and the action. When Volley sends the request, it calls getHeaders
 * for the JSON Accept and Bearer Authorization headers and getParams for the form-encoded body.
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

public final class MemoryLikeUnlikeRequest extends StringRequest {
    public final int memoryId;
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
        // memory_id is produced by ParamAppender from the int id. action is sent exactly as the
        // caller passed it.
        ParamAppender.appendIntParam(new StringBuilder(), memoryId, "", hashMap,"memory_id");
        hashMap.put("action", action);
        return hashMap;
    }

    /**
     * The id and action are only stored here and are read when Volley builds the body, so both
     * stay fixed for the life of the request.
     */
    public MemoryLikeUnlikeRequest(TripLikeResponseListener2 stringResponseListener, TripExploreErrorListener stringErrorListener, int i, String action) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/memory-like-unlike", stringResponseListener, stringErrorListener);
        this.memoryId = i;
        this.action = action;
    }
}
