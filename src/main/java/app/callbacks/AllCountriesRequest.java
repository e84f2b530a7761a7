/*
 * Defines the Volley GET for the all-users-Countries endpoint, which sends only headers; the reply
 * goes to CountryResponseListener and failures go to AllCountryErrorListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AllCountriesRequest extends StringRequest {
    public AllCountriesRequest(CountryResponseListener countryResponseListener, AllCountryErrorListener allCountryErrorListener) {
        super(Method.GET, "https://www.travel-service.example/api/all-users-Countries", countryResponseListener, allCountryErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        // The Accept map built above is handed to the StoredHeaderHelper call with the "apiToken"
        // key and the "Bearer " builder, and is returned as that call leaves it.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }
}
