/*
 * Handles a failed Volley request for the story list. It dismisses the shared progress dialog
 * first, then passes the error with the tag "AllStoriesActivity" and the activity to the common
 * error helper.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.AllStoriesActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AllStoriesErrorListener implements Response.ErrorListener {
    public final AllStoriesActivity activity;

    public AllStoriesErrorListener(AllStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "AllStoriesActivity", this.activity);
    }
}
