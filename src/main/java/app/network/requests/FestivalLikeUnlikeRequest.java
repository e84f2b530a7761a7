/*
 * POSTs a like or unlike for one memory to the memory-like-unlike endpoint and hands the reply to
 * the festival adapter's listeners. Headers hold a JSON Accept entry and a bearer token taken from
 * stored preferences. The form body carries memory_id and action. Both values are fixed when the
 * request is built, so each toggle needs a new request.
 */
package app.network.requests;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import params.ParamAppender;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class FestivalLikeUnlikeRequest extends StringRequest {
    public final int memoryId;
    public final String action;

    public FestivalLikeUnlikeRequest(FestivalLikeListener successListener, FestivalAdapterErrorListener errorListener, int memoryId, String action) {
        super(Method.POST, "https://www.travelapp.example/api/user/memory-like-unlike", successListener, errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Adds the stored API token to the builder and puts it under "Authorization"
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // memory_id is filled through ParamAppender with a fresh builder and an empty prefix,
        // while action is put in exactly as given.
        ParamAppender.appendIntParam(new StringBuilder(), this.memoryId, "", hashMap, "memory_id");
        hashMap.put("action", this.action);
        return hashMap;
    }
}
