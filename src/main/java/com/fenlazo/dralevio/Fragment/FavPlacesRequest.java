/*
 * Volley GET request for the user's favourite places that sends a JSON Accept header and a bearer
 * token taken from shared preferences. The first constructor fixes the endpoint and takes
 * FavPlacesFragment's listener pair. The second accepts any URL and a different listener pair.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FavPlacesRequest extends StringRequest {

    /**
     * Used by FavPlacesFragment.loadFavPlaces; the raw response string goes to
     * PlacesResponseListener2 and failures go to PlacesErrorListener2.
     */
    public FavPlacesRequest(PlacesResponseListener2 listener, PlacesErrorListener2 errorListener) {
        super(Method.GET, "https://www.travel-service.example/api/user/get-favourite-places", listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders()
    {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        StringBuilder builder = new StringBuilder("Bearer ");
        builder.append(MyApplication.sharedPreferences.getKey("apiToken"));
        params.put("Authorization", builder.toString());
        return params;
    }

    /**
     * Same GET request and headers, but the caller chooses the URL and listener types.
     */
    public FavPlacesRequest(String url, FavPlacesResponseListener regListener, FavPlacesErrorListener error) {
        super(Method.GET, url, regListener, error);
    }
}
