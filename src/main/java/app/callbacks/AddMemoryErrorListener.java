/*
 * Reports a failed Volley request on the add-memory screen by handing the error, the tag
 * "AddMemoryActivity" and the activity to a shared helper; no progress dialog is dismissed here.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.AddMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AddMemoryErrorListener implements Response.ErrorListener {
    public final AddMemoryActivity activity;

    public AddMemoryErrorListener(AddMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "AddMemoryActivity", this.activity);
    }
}
