/*
 * Hands any Volley error from an edit-trip request to MyUtils.showVolleyError under the
 * "EditTripActivity" tag, using the activity as context.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.EditTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class EditTripErrorListener2 implements Response.ErrorListener {
    public final EditTripActivity activity;

    public EditTripErrorListener2(EditTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "EditTripActivity", this.activity);
    }
}
