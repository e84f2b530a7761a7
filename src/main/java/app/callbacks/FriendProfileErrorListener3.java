package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the follow request: reports the error.
 */
public final class FriendProfileErrorListener3 implements Response.ErrorListener {
    public final FriendProfileActivity owner;

    public FriendProfileErrorListener3(FriendProfileActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TAG", this.owner);
    }
}
