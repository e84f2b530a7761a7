/*
 * Reports failed customize-trip requests through MyUtils.showVolleyError, using the tag
 * CustomizeTripActivity and the activity as context.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CustomizeTripErrorListener2 implements Response.ErrorListener {

    public final CustomizeTripActivity activity;

    public CustomizeTripErrorListener2(CustomizeTripActivity context) {
        this.activity = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CustomizeTripActivity", activity);
    }
}
