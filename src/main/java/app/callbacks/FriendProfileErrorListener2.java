/*
 * Handles a failed friend-profile request by passing the error to the shared Volley error helper,
 * with the activity's name as the tag. It changes no views itself.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendProfileErrorListener2 implements Response.ErrorListener {

    public final FriendProfileActivity activity;

    public FriendProfileErrorListener2(FriendProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendProfileActivity", activity);
    }
}
