package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.AddExperienceActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Reports a failed load of the experience categories.
 */
public final class AddExperienceErrorListener implements Response.ErrorListener {
    public final AddExperienceActivity activity;

    public AddExperienceErrorListener(AddExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "AddExperienceActivity", activity);
    }
}
