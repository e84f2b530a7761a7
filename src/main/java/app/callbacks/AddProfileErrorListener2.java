package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.AddProfileActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Error of the data count that follows the picture upload: closes the progress dialog, then
 * reports the error under the AddProfileActivity tag.
 */
public final class AddProfileErrorListener2 implements Response.ErrorListener {
    public final AddProfileActivity activity;

    public AddProfileErrorListener2(AddProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "AddProfileActivity", activity);
    }
}
