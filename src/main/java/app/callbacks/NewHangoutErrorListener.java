package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.NewHangoutActivity;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.material.textview.MaterialTextView;

/**
 * Shows the "no friend found" view and reports a failed friend search of NewHangoutActivity.
 */
public final class NewHangoutErrorListener implements Response.ErrorListener {
    public final NewHangoutActivity activity;
    public final MaterialTextView noFriendFound;

    public NewHangoutErrorListener(NewHangoutActivity activity, MaterialTextView noFriendFound) {
        this.activity = activity;
        this.noFriendFound = noFriendFound;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        noFriendFound.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "NewHangoutActivity", activity);
    }
}
