/*
 * A Volley GET to a caller-given URL. Its headers ask for a JSON reply and carry a Bearer token
 * built from the stored apiToken. Replies go to a TripCategoriesListener and failures to an
 * AddNewStoryErrorListener.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedStringRequest4 extends StringRequest {

    @Override
    public Map<String, String> getHeaders() {

        // The map starts with the Accept entry, and the Authorization entry is added to that same
        // map.
        final HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        // Bearer token from the stored api token
        final StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");

        return headers;
    }

    /**
     * Only the method is fixed here; the URL and both listeners come from the caller.
     */
    public AuthenticatedStringRequest4(String url, TripCategoriesListener listener, AddNewStoryErrorListener errorListener){

        super(Request.Method.GET, url, listener, errorListener);
    }

}
