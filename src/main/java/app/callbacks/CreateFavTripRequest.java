/*
 * Posts a new favourite trip as form parameters. It sends the cover image, encoded from the
 * activity's bitmap by the shared image helper, along with the title and holiday location given at
 * construction. The request carries a bearer token from shared preferences.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.HelloWorldActivity2;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

public final class CreateFavTripRequest extends StringRequest {

    public final HelloWorldActivity2 activity;
    public final String title;
    public final String location;

    public CreateFavTripRequest(HelloWorldActivity2 activity, HelloWorldResponseListener3 listener, HelloWorldErrorListener4 errorListener, String title, String location) {
        super(Method.POST, "https://www.travelapp.example/api/user/create-fav-trip", listener, errorListener);
        this.activity = activity;
        this.title = title;
        this.location = location;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return params;
    }

    @Override
    @Nullable
    public final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // The bitmap is read from the activity when Volley builds the body, not at construction,
        // so whatever image is set at send time is the one uploaded.
        params.put("cover_image", MyUtils.getStringImage(activity.bitmap));
        params.put("title", title);
        params.put("holiday_location", location);
        return params;
    }
}
