/*
 * Volley error callback for the add-video-story screen; every failure goes to
 * MyUtils.showVolleyError with the tag "AddVideoStoryActivity" and the stored activity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.AddVideoStoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AddVideoStoryErrorListener implements Response.ErrorListener
{
    public final AddVideoStoryActivity activity;

    @Override
    public final void onErrorResponse(VolleyError e)
    {
        MyUtils.showVolleyError(e, "AddVideoStoryActivity", activity);
    }

    public AddVideoStoryErrorListener(AddVideoStoryActivity activity)
    {
        this.activity = activity;
    }
}
