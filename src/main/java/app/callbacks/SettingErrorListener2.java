/*
 * Reports any Volley error from a settings request through MyUtils.showVolleyError under the
 * "SettingActivity" tag, using the activity as context.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.SettingActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SettingErrorListener2 implements Response.ErrorListener {
    public final SettingActivity activity;

    public SettingErrorListener2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "SettingActivity", this.activity);
    }
}
