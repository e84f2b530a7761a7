/*
 * Volley POST to the add-customize-trip endpoint whose form fields are read from a
 * MemoryOptionsTripExpandFragment. The reply goes to CustomizeTripAddSuccessListener, which clears
 * the fragment's location and coordinate fields, and a failure goes to
 * MemoryOptionsTripExpandErrorListener2.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CustomizeTripAddRequest extends StringRequest {
    /**
     * Kept so getParams can read the fragment's values when Volley builds the body, not when the
     * request is made.
     */
    public final MemoryOptionsTripExpandFragment fragment;

    public CustomizeTripAddRequest(MemoryOptionsTripExpandFragment fragment2, CustomizeTripAddSuccessListener response, MemoryOptionsTripExpandErrorListener2 error) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/add-customize-trip", response, error);
        this.fragment = fragment2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", this.fragment.pendingText);
        // The helper returns a String built on a new builder from timeStamp and an empty string,
        // so the time field is text whatever type timeStamp holds.
        params.put("time", android.support.v4.media.session.ValueTextHelper.valueThenText(new StringBuilder(), this.fragment.timeStamp, ""));
        params.put("location", this.fragment.locationText);
        params.put("latitude", this.fragment.latitude);
        params.put("longitude", this.fragment.longitude);
        return params;
    }
}
