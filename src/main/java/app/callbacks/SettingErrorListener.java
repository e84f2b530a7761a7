/*
 * Volley error callback for the settings screen; each failure goes to MyUtils.showVolleyError with
 * the tag "SettingActivity" and the stored activity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.SettingActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SettingErrorListener implements Response.ErrorListener
{
    public final SettingActivity activity;

    @Override
    public final void onErrorResponse(VolleyError e)
    {
        final SettingActivity activity = this.activity;

        MyUtils.showVolleyError(e, "SettingActivity", activity);
    }

    public SettingErrorListener(SettingActivity activity)
    {
        this.activity = activity;
    }
}
