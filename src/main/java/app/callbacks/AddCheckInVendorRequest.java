/*
 * Builds the Volley POST that adds a check-in for a vendor. It sends the tags and description
 * given at construction, plus the stored location and the activity's selected vendor. Volley calls
 * getHeaders and getParams when it sends the request, so current_lat, current_lng and
 * selectedVendorId are read at that moment, not when the request is created.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AddCheckInVendorRequest extends StringRequest {
    public final HomeActivity activity;

    public final String tags;

    public final String description;

    public AddCheckInVendorRequest(HomeActivity homeActivity, HomeResponseListener homeResponseListener, HomeErrorListener homeErrorListener, String tags, String description) {
        super(Method.POST, "https://www.travel-service.example/api/user/add-check-in-vendor", homeResponseListener, homeErrorListener);
        this.activity = homeActivity;
        this.tags = tags;
        this.description = description;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Starts the header map with the Accept entry. The StoredHeaderHelper call below receives
        // this same map along with the "apiToken" key, the "Bearer " builder and the
        // "Authorization" name, and the map is returned as it then stands.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("latitude", MyApplication.sharedPreferences.getKey("current_lat"));
        hashMap.put("longitude", MyApplication.sharedPreferences.getKey("current_lng"));
        hashMap.put("tags", this.tags);
        hashMap.put("description", this.description);
        hashMap.put("vendor_id", this.activity.selectedVendorId);
        return hashMap;
    }
}
