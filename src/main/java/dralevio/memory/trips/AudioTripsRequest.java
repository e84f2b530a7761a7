/*
 * Defines a Volley GET request for the audio memory screen whose body arrives as a String at
 * AudioTripsResponseListener, with failures going to AudioTripsErrorListener.
 */
package dralevio.memory.trips;

import android.support.v4.media.StringBuilderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

public final class AudioTripsRequest extends StringRequest {
    // JSON accept header plus the stored API token as bearer authorization
    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // Headers are rebuilt each time Volley asks for them rather than kept in a field, so the
        // token read from MyApplication.sharedPreferences is whatever is stored at that moment.
        HashMap headers = HeaderMapFactory.create("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    public AudioTripsRequest(String str, AudioTripsResponseListener audioTripsResponseListener, AudioTripsErrorListener audioTripsErrorListener) {
        // The URL comes from the caller.
        super(Request.Method.GET, str, audioTripsResponseListener, audioTripsErrorListener);
    }
}
