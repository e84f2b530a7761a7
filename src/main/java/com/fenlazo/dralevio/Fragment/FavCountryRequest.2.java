package com.fenlazo.dralevio.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for a friend's favourite countries, tied to that screen's listeners.
 */
public final class FavCountryRequest extends StringRequest {
    // Sends the stored API token as a bearer token
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> createHeaderMap = new HashMap<>();
        createHeaderMap.put("Accept", "application/json");
        StringBuilder b = new StringBuilder("Bearer ");
        // The token is read each time Volley builds the headers, not when the request is
        // constructed.
        b.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        createHeaderMap.put("Authorization", b.toString());
        return createHeaderMap;
    }

    public FavCountryRequest(String str, FavCountryResponseListener favCountryResponseListener, FavCountryErrorListener favCountryErrorListener) {
        super(Method.GET, str, favCountryResponseListener, favCountryErrorListener);
    }
}
