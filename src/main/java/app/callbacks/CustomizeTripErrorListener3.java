/*
 * Reports a failed request from the trip customisation screen by passing the Volley error, tagged
 * CustomizeTripActivity, and the activity to the shared error display helper.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

// CustomizeTripActivity のリクエストエラーを表示する Response.ErrorListener。
public final class CustomizeTripErrorListener3 implements Response.ErrorListener {

    public final CustomizeTripActivity activity;

    public CustomizeTripErrorListener3(CustomizeTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CustomizeTripActivity", activity);
    }
}
