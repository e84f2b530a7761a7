/*
 * Reports a failed request from the audio memory edit screen by passing the error, the tag
 * EditAudioMemoryActivity and the activity to MyUtils.showVolleyError.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.EditAudioMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class EditAudioErrorListener implements Response.ErrorListener {
    public final EditAudioMemoryActivity activity;

    public EditAudioErrorListener(EditAudioMemoryActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "EditAudioMemoryActivity", activity);
    }
}
