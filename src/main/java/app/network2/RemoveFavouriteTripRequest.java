/*
 * Posts a trip id so the server removes that trip from the user's favourites. The trip-removal
 * listeners handle the reply.
 */
package app.network2;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class RemoveFavouriteTripRequest extends StringRequest {

    public final String tripId;


    public RemoveFavouriteTripRequest(RemoveFromFavouriteResponseListener removeFromFavouriteResponseListener, SearchTripPlainErrorListener searchTripPlainErrorListener, String trip_id) {
        super(Method.POST, "https://www.service.example/api/user/trip-remove-from-favourite", removeFromFavouriteResponseListener, searchTripPlainErrorListener);
        this.tripId = trip_id;
    }

    @Override
    public final Map<String,String> getHeaders() {
        // Unlike the other requests here, the headers start as a plain map with no Accept entry,
        // so only the Bearer "apiToken" Authorization header is added.
        Map<String, String> headers = new HashMap<String, String>();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams()
    {
        // The body holds one form field, trip_id.
        Map<String, String>  params = new HashMap<>();
        params.put("trip_id", tripId);
        return params;
    }
}
