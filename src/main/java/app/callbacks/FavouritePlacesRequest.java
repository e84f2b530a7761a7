/*
 * Fixed-address GET request for the user's favourite places, sent with a JSON Accept header and
 * the stored-token Authorization header. Replies go to CountryVisitedListener and failures to
 * FavPlacesErrorListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

public final class FavouritePlacesRequest extends StringRequest
{
    @Override
    public final Map<String, String> getHeaders()
    {
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        // Receives the preferences, the key "apiToken", a builder starting with "Bearer ", and
        // "Authorization". Volley calls getHeaders on send, and a fresh map is built each time.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    public FavouritePlacesRequest(CountryVisitedListener responseListener,
                                  FavPlacesErrorListener errorListener)
    {
        super(Method.GET, "https://www.travel-app.example/api/user/get-favourite-places", responseListener, errorListener);
    }
}
