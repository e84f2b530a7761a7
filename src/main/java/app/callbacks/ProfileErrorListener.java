/*
 * Volley error listener for ProfileActivity. It passes each failure to MyUtils.showVolleyError
 * with the tag ".ProfileActivity" and the activity as context; nothing else happens on error.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.ProfileActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ProfileErrorListener implements Response.ErrorListener {
    public final ProfileActivity activity;

    public ProfileErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, ".ProfileActivity", this.activity);
    }
}
