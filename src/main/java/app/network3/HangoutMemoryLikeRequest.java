/*
 * Sends an authenticated POST that likes or unlikes a hangout memory. The constructor fixes the
 * endpoint, the listeners, the memory id, the action and the list position. It also reads the
 * parent hangout id from the trending adapter's item at that position. When Volley sends the
 * request, getHeaders supplies the JSON Accept and Bearer Authorization headers and getParams
 * supplies the form body.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.MyAdapter.MyTrendingFiveAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import params.ParamAppender;
import helpers.HeaderMapFactory;
import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class HangoutMemoryLikeRequest extends StringRequest {
    public final MyTrendingFiveAdapter adapter;
    public final int hangoutMemoryId;
    public final String action;
    public final int position;
    private final String hangoutId;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The body keys are hangout_memory_id, action and hangout_id. The first is produced by
        // ParamAppender from the int id, and action is sent exactly as the caller gave it.
        ParamAppender.appendIntParam(new StringBuilder(), hangoutMemoryId, "", hashMap,"hangout_memory_id");
        hashMap.put("action", action);
        // getParams runs when the body is built, so the hangout id is read from the adapter at construction.
        hashMap.put("hangout_id", hangoutId);
        return hashMap;
    }

    public HangoutMemoryLikeRequest(MyTrendingFiveAdapter adapter, HangoutLikeResponseListener stringResponseListener, TrendingFeedErrorListener3 stringErrorListener, int i, String action, int position) {
        super(Request.Method.POST, "https://www.travelapp.example/api/hangout/memory/hangout-like-unlike", stringResponseListener, stringErrorListener);
        this.adapter = adapter;
        this.hangoutMemoryId = i;
        this.action = action;
        this.position = position;
        // position must be a valid index into adapter.items at this point. Otherwise get throws
        // and no request is created.
        this.hangoutId = adapter.items.get(position).getHangoutMemoryAllData().getId();
    }
}
