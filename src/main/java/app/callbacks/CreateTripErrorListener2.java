/*
 * Hands a failed Volley request from the trip creation screen to MyUtils.showVolleyError with the
 * tag "CreateTripActivity" and the activity, and takes no other action.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CreateTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CreateTripErrorListener2 implements Response.ErrorListener {
    public final CreateTripActivity activity;

    public CreateTripErrorListener2(CreateTripActivity createTripActivity) {
        this.activity = createTripActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CreateTripActivity", this.activity);
    }
}
