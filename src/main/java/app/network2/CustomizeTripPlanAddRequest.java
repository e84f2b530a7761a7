/*
 * Volley POST to the same add-customize-trip endpoint as CustomizeTripAddRequest, but with no
 * trip_id field, taking its values from a MemoryPlanBottomSheetFragment;
 * MemoryPlanAddSuccessListener gets the reply and MemoryPlanErrorListener the failure.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CustomizeTripPlanAddRequest extends StringRequest {
    /**
     * Read in getParams when Volley builds the body, so edits made to the fragment before sending
     * are included.
     */
    public final MemoryPlanBottomSheetFragment fragment;

    public CustomizeTripPlanAddRequest(MemoryPlanBottomSheetFragment fragment2, MemoryPlanAddSuccessListener response, MemoryPlanErrorListener error) {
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
        // Only four fields are sent; time is the String the helper builds from timeStamp and an
        // empty string.
        params.put("time", android.support.v4.media.session.ValueTextHelper.valueThenText(new StringBuilder(), this.fragment.timeStamp, ""));
        params.put("location", this.fragment.locationName);
        params.put("latitude", this.fragment.latitude);
        params.put("longitude", this.fragment.longitude);
        return params;
    }
}
