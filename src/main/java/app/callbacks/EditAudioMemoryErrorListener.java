/*
 * Volley error callback for the edit-audio-memory screen; each failure is passed to
 * MyUtils.showVolleyError with the tag "EditAudioMemoryActivity" and the stored activity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.EditAudioMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class EditAudioMemoryErrorListener implements Response.ErrorListener
{
    public final EditAudioMemoryActivity activity;

    @Override
    public final void onErrorResponse(VolleyError e)
    {
        final EditAudioMemoryActivity activity = this.activity;

        MyUtils.showVolleyError(e, "EditAudioMemoryActivity", activity);
    }

    public EditAudioMemoryErrorListener(EditAudioMemoryActivity activity)
    {
        this.activity = activity;
    }
}
