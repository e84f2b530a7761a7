/*
 * Handles a failed add-profile request by closing the shared progress dialog and passing the error
 * to MyUtils.showVolleyError with the "AddProfileActivity" tag, shown over the given activity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.AddProfileActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AddProfileErrorListener implements Response.ErrorListener{

    public final AddProfileActivity activity;

    public AddProfileErrorListener(AddProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error,"AddProfileActivity",activity);
    }
}
