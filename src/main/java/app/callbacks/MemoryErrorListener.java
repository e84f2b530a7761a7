/*
 * Volley error callback for the memory screen; every failure goes to MyUtils.showVolleyError with
 * the tag "MemoryActivity" and the stored activity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryErrorListener implements Response.ErrorListener
{
    public final MemoryActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        final MemoryActivity activity = this.activity;

        MyUtils.showVolleyError(error, "MemoryActivity", activity);
    }

    public MemoryErrorListener(MemoryActivity activity)
    {
        this.activity = activity;
    }
}
