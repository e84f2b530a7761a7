/*
 * Authenticated form POST that likes or unlikes a hangout memory from the explore list. Volley
 * calls getHeaders and getParams while sending, so both are built then, not in the constructor.
 * Replies go to the LikeResponseListener and MyExploreErrorListener passed in.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class ExploreHangoutLikeRequest extends StringRequest {
    public final MyExploreFiveAdapter adapter;
    public final int memoryId;
    public final String action;
    public final int position;

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map each call: Accept is application/json, and the Authorization entry is left
        // to the helper, given a builder already holding "Bearer ", the shared preferences and the
        // "apiToken" key.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authHeader = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authHeader, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // memoryId is passed to the appender along with an empty string and the key
        // "hangout_memory_id".
        ParamAppender.appendAndPut(new StringBuilder(), memoryId, "", params, "hangout_memory_id");
        params.put("action", action);
        // position is resolved in adapter.items when the body is built, so an item must still sit
        // at that index then.
        params.put("hangout_id", adapter.items.get(position).getHangoutMemoryAllData().getId());
        adapter.items.get(position).getHangoutMemoryAllData().getId();

        return params;
    }

    public ExploreHangoutLikeRequest(MyExploreFiveAdapter adapter, LikeResponseListener listener, MyExploreErrorListener errorListener, int memoryId, String action, int position) {
        super(Request.Method.POST, "https://www.travelfeed.example/api/hangout/memory/hangout-like-unlike", listener, errorListener);
        this.adapter = adapter;
        this.memoryId = memoryId;
        this.action = action;
        this.position = position;
    }
}
