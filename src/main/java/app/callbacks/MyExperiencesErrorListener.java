/*
 * Shows a failed request on the my-experiences screen through MyUtils.showVolleyError with the tag
 * MyExperiencesActivity, passing the activity along with the error.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.MyExperiencesActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyExperiencesErrorListener implements Response.ErrorListener {
    public final MyExperiencesActivity activity;

    public MyExperiencesErrorListener(MyExperiencesActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyExperiencesActivity", activity);
    }
}
