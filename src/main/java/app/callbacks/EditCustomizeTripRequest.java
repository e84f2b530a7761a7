/*
 * Volley POST that saves an edited customized plan for CustomizeTripActivity. The form fields are
 * read from the activity when Volley asks for them, not when the request is built. Success goes to
 * CustomizePlanResponseListener2 and failure to CustomizeTripErrorListener2.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import android.support.v4.media.session.ValueTextHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * POST that saves an edited customized plan.
 */
public final class EditCustomizeTripRequest extends StringRequest {
    public final CustomizeTripActivity activity;

    public EditCustomizeTripRequest(CustomizeTripActivity activity, CustomizePlanResponseListener2 customizePlanListener, CustomizeTripErrorListener2 customizeTripErrorListener) {
        super(Method.POST, "https://www.travelapp.example/api/user/edit-customize-trip", customizePlanListener, customizeTripErrorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Only Authorization is set, and no Accept header is added.
        Map<String, String> headers = new HashMap<>();
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // Because the values come from the live activity, edits made after queuing but before the
        // body is built are the ones sent.
        Map<String, String> map = new HashMap<>();
        map.put("trip_id", activity.tripId);
        // Appending an empty string turns planId into its text form whatever its type.
        map.put("plan_id", activity.planId + "");
        // The timestamp goes to ValueTextHelper with a fresh StringBuilder and empty trailing text
        // to produce the time field.
        map.put("time", ValueTextHelper.valueThenText(new StringBuilder(), activity.timestamp, ""));
        map.put("location", activity.selectedLocation);
        return map;
    }
}
