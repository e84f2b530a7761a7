/*
 * Forwards every Volley error from the request it is attached to MyUtils.showVolleyError, tagged
 * "EditTripActivity" with the held activity as context; the listener keeps no other state.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.EditTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class EditTripErrorListener implements Response.ErrorListener {
    public final EditTripActivity activity;

    /**
     * <p>Constructor for EditTripErrorListener.</p>
     *
     * @param editTripActivity a {@link com.fenlazo.dralevio.Activity.EditTripActivity} object.
     */
    public EditTripErrorListener(EditTripActivity editTripActivity) {
        this.activity = editTripActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "EditTripActivity", activity);
    }
}
