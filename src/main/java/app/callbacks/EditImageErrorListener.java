/*
 * Volley error callback for the image-editing memory screen that passes any request failure to the
 * shared error display helper, tagged with the screen's name and using the activity as context.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.EditImageMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class EditImageErrorListener implements Response.ErrorListener {

    public final EditImageMemoryActivity activity;

    public EditImageErrorListener(EditImageMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "EditImageMemoryActivity", activity);
    }
}
