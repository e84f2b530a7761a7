/*
 * Passes any Volley error from the friend profile screen to the shared error helper, with the tag
 * "TAG" and the activity; no progress dialog is dismissed.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendProfileErrorListener4 implements Response.ErrorListener {
    public final FriendProfileActivity activity;

    public FriendProfileErrorListener4(FriendProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TAG", this.activity);
    }
}
