/*
 * Reports a failed Volley request from the audio memory screen through the shared error helper,
 * tagged with that screen's name and shown against its activity.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.HangoutAudioMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutAudioErrorListener implements Response.ErrorListener{
    public final HangoutAudioMemoryActivity activity;
    public HangoutAudioErrorListener(HangoutAudioMemoryActivity hangoutAudioMemoryActivity) {
        this.activity = hangoutAudioMemoryActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error,"HangoutAudioMemoryActivity",activity);
    }
}
