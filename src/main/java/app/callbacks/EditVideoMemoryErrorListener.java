package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.EditVideoMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Error path of the edit-video-memory details request: reports the error tagged with the screen.
 */
public final class EditVideoMemoryErrorListener implements Response.ErrorListener {
    public final EditVideoMemoryActivity activity;

    public EditVideoMemoryErrorListener(EditVideoMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "EditVideoMemoryActivity", activity);
    }
}
