/*
 * Forwards a failed Volley request from ViewExpreince to MyUtils.showVolleyError, passing the tag
 * "TAG" and the activity, and does nothing else.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.ViewExpreince;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ViewExperienceErrorListener implements Response.ErrorListener {
    public final ViewExpreince activity;

    public ViewExperienceErrorListener(ViewExpreince viewExpreince) {
        this.activity = viewExpreince;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TAG", this.activity);
    }
}
