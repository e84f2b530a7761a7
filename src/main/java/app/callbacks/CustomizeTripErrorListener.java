/*
 * Volley error callback for the customize-trip screen; every failure goes to
 * MyUtils.showVolleyError with the tag "CustomizeTripActivity" and the activity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CustomizeTripErrorListener implements Response.ErrorListener
{
    public final CustomizeTripActivity activity;

    @Override
    public final void onErrorResponse(VolleyError e)
    {
        MyUtils.showVolleyError(e, "CustomizeTripActivity", activity);
    }

    public CustomizeTripErrorListener(CustomizeTripActivity activity)
    {
        this.activity = activity;
    }
}
