/*
 * Create-trip error callback holding the activity and one MaterialTextView. onErrorResponse pairs
 * a change to that view with MyUtils.showVolleyError under the tag "CreateTripActivity".
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.CreateTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CreateTripErrorListener implements Response.ErrorListener
{
    public final CreateTripActivity activity;

    /**
     * This class only ever sets the view to VISIBLE; it never hides it again.
     */
    public final MaterialTextView view;

    @Override
    public final void onErrorResponse(VolleyError e)
    {
        // Shows the given view on every error, before the message appears. FriendSearchRequest
        // errors also come here.
        view.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(e, "CreateTripActivity", activity);
    }

    public CreateTripErrorListener(CreateTripActivity activity, MaterialTextView view)
    {
        this.activity = activity;
        this.view = view;
    }
}
