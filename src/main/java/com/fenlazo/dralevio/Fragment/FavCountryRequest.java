/*
 * Volley GET request whose body is delivered as a String. The first constructor targets the fixed
 * favourite-country endpoint. The second takes a caller's URL and a different listener pair. Both
 * send the headers built in getHeaders: a JSON Accept header and a bearer token.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FavCountryRequest extends StringRequest {


    public FavCountryRequest(FavCountriesResponseListener listener, FavCountryErrorListener errorListener) {
        super(Request.Method.GET, "https://www.journeys.example/api/user/get-favourite-country", listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Accept", "application/json");
        // The token is read from shared preferences each time Volley asks for headers.
        hashMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return hashMap;
    }

    /**
     * Same GET and headers as above, but with the caller's URL.
     */
    public FavCountryRequest(String url, FavCountryResponseListener favCountryResponseListener, FavCountryErrorListener2 favCountryErrorListener) {
        super(Method.GET, url, favCountryResponseListener, favCountryErrorListener);
    }
}
