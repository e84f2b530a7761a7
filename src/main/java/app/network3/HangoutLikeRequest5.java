/*
 * Volley POST that likes or unlikes a hangout memory. The constructor takes the memory id, the
 * action string and a list position, and copies the hangout id from the adapter item at that
 * position. getHeaders adds Accept and the stored bearer token, and getParams sends
 * hangout_memory_id, action and hangout_id as form fields. Replies go to LikeUnlikeSuccessListener
 * and failures to TrendingFiveErrorListener.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.MyAdapter.NewMyTrendingFiveAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;
import params.ParamAppender;

public final class HangoutLikeRequest5 extends StringRequest {

    public final NewMyTrendingFiveAdapter adapter;
    public final int memoryId;
    public final String action;
    public final int position;
    private final String hangoutId;

    public HangoutLikeRequest5(NewMyTrendingFiveAdapter newMyTrendingFiveAdapter, LikeUnlikeSuccessListener likeUnlikeSuccessListener, TrendingFiveErrorListener trendingFiveErrorListener, int i, String action, int position) {
        super(Request.Method.POST, "https://www.tripsterapp.com/api/hangout/memory/hangout-like-unlike", likeUnlikeSuccessListener, trendingFiveErrorListener);
        this.adapter = newMyTrendingFiveAdapter;
        this.memoryId = i;
        this.action = action;
        this.position = position;
        // get() throws IndexOutOfBoundsException when position is outside adapter.items, so the
        // request cannot be built for an index the list no longer has; the item must also carry
        // hangout memory data.
        this.hangoutId = newMyTrendingFiveAdapter.items.get(position).getHangoutMemoryAllData().getId();
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The int memory id is handed to ParamAppender with an empty StringBuilder and an empty
        // string, under the key hangout_memory_id.
        ParamAppender.appendIntParam(new StringBuilder(), this.memoryId, "", hashMap, "hangout_memory_id");
        hashMap.put("action", this.action);
        // Read from the adapter at construction, so later list changes do not affect the body.
        hashMap.put("hangout_id", this.hangoutId);
        return hashMap;
    }
}
