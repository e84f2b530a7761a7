/*
 * Shows errors from the image-memory edit requests through MyUtils.showVolleyError, tagged
 * EditImageMemoryActivity and using that activity as context.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.EditImageMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class EditMemoryErrorListener implements Response.ErrorListener {
    public final EditImageMemoryActivity activity;

    public EditMemoryErrorListener(EditImageMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error,  "EditImageMemoryActivity", activity);
    }
}
