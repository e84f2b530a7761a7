/*
 * A Volley POST request that sends a customized trip built from the happening detail screen's
 * current state. getHeaders adds an Authorization header made from "Bearer " followed by the
 * stored apiToken. getParams reads the activity's timestamp, selected location, latitude and
 * longitude when Volley builds the body, so those fields must be set before the request is queued.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import android.support.v4.media.session.ValueTextHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AddCustomizeTripRequest2 extends StringRequest {

    public final HappeningDetailActivity activity;

    @Override
    public Map<String, String> getHeaders() {

        final HashMap<String, String> headers = new HashMap<>();
        // Bearer token from the stored api token
        final StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");

        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("time", ValueTextHelper.valueThenText(new StringBuilder(), activity.timestamp, ""));
        params.put("location", activity.selectedLocation);
        params.put("latitude", activity.latitude);
        params.put("longitude", activity.longitude);
        return params;
    }


    public AddCustomizeTripRequest2(HappeningDetailActivity activity,CheckinResponseListener listener,HappeningDetailErrorListener errorListener){
        // Success goes to a CheckinResponseListener and failures to a
        // HappeningDetailErrorListener; the activity is kept so getParams can read it later.
        super(Request.Method.POST, "https://www.journeys.example/api/user/add-customize-trip", listener, errorListener);
        this.activity = activity;
    }
}
