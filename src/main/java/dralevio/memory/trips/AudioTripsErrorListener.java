/*
 * Handles failures of the audio trip-list request by passing the Volley error, the activity as
 * context and a fixed tag string to MyUtils.showVolleyError; the activity's trip lists and spinner
 * are left unchanged.
 */
package dralevio.memory.trips;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.Memory.NewAudioMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AudioTripsErrorListener implements Response.ErrorListener {
    public final NewAudioMemoryActivity activity;

    public AudioTripsErrorListener(NewAudioMemoryActivity newAudioMemoryActivity) {
        this.activity = newAudioMemoryActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "NewAudioMemoryActivity", this.activity);
    }
}
