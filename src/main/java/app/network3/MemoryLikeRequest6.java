/*
 * Volley POST that likes or unlikes a memory: it sends memory_id and action as form fields, adds
 * Accept and a bearer token from the stored "apiToken" to the headers, and routes the reply to
 * LikeTripSuccessListener and failures to MyExploreErrorListener3.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;
import params.ParamAppender;

public final class MemoryLikeRequest6 extends StringRequest {

    public final int memoryId;
    public final String action;

    public MemoryLikeRequest6(LikeTripSuccessListener likeTripSuccessListener, MyExploreErrorListener3 myExploreErrorListener3, int i, String action) {
        super(Request.Method.POST, "https://www.tripsterapp.com/api/user/memory-like-unlike", likeTripSuccessListener, myExploreErrorListener3);
        // Stored at construction; getParams reads them later, when Volley builds the request body.
        this.memoryId = i;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new header map on each call, so a token saved after the request was created is still
        // picked up.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        ParamAppender.appendIntParam(new StringBuilder(), this.memoryId, "", hashMap, "memory_id");
        hashMap.put("action", this.action);
        return hashMap;
    }
}
