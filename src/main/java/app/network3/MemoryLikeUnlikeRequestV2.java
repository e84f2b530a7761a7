/*
 * Sends an authenticated POST to the same memory like/unlike endpoint, with the same body keys as
 * MemoryLikeUnlikeRequest. It differs only in its listeners: the unlike-trip success listener and
 * the friends feed error listener. Volley calls getHeaders for JSON Accept and Bearer
 * Authorization, then getParams for the form body.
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

public final class MemoryLikeUnlikeRequestV2 extends StringRequest {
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
        // memory_id is produced by ParamAppender from the int id. action is passed through
        // unchanged, so its value is whatever the caller chose.
        ParamAppender.appendIntParam(new StringBuilder(), memoryId, "", hashMap,"memory_id");
        hashMap.put("action", action);
        return hashMap;
    }

    public MemoryLikeUnlikeRequestV2(UnlikeTripResponseListener2 stringResponseListener, FriendFeedErrorListener5 stringErrorListener, int i, String action) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/memory-like-unlike", stringResponseListener, stringErrorListener);
        this.memoryId = i;
        this.action = action;
    }
}
