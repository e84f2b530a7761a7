/*
 * Volley error callback for the add-audio-story screen: each failure is passed to
 * MyUtils.showVolleyError along with the tag "AddAudioStoryActivity" and the stored activity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.AddAudioStoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AddAudioStoryErrorListener implements Response.ErrorListener
{
    public final AddAudioStoryActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        final AddAudioStoryActivity activity = this.activity;

        MyUtils.showVolleyError(error, "AddAudioStoryActivity", activity);
    }

    public AddAudioStoryErrorListener(AddAudioStoryActivity activity)
    {
        this.activity = activity;
    }
}
