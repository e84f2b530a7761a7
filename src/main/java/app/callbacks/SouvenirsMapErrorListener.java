/*
 * Souvenirs-map error callback. It calls MyUtils.dismisProgressDialog first, then passes the error
 * to MyUtils.showVolleyError with the tag "SouvenirsMapActivity".
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.SouvenirsMapActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SouvenirsMapErrorListener implements Response.ErrorListener
{
    public final SouvenirsMapActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "SouvenirsMapActivity", activity);
    }

    public SouvenirsMapErrorListener(SouvenirsMapActivity activity)
    {
        this.activity = activity;
    }
}
