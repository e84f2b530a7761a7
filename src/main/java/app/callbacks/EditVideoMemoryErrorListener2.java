/*
 * Volley error callback for the video-memory edit screen that forwards every error to
 * MyUtils.showVolleyError, tagged "EditVideoMemoryActivity", and changes no other state.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.EditVideoMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class EditVideoMemoryErrorListener2 implements Response.ErrorListener {
    /**
     * Held only to serve as the context passed to showVolleyError.
     */
    public final EditVideoMemoryActivity activity;

    public EditVideoMemoryErrorListener2(EditVideoMemoryActivity editVideoMemoryActivity) {
        this.activity = editVideoMemoryActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "EditVideoMemoryActivity", this.activity);
    }
}
