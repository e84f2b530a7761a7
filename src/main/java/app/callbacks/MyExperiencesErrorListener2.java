/*
 * Handles a failed experiences request by reporting the error through the shared Volley helper,
 * tagged with the activity name. The refresh spinner and the placeholder image are left as they
 * are.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.MyExperiencesActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyExperiencesErrorListener2 implements Response.ErrorListener {

    public final MyExperiencesActivity activity;

    public MyExperiencesErrorListener2(MyExperiencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyExperiencesActivity", activity);
    }

}
