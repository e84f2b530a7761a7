/*
 * On a failed Volley request for HelloWorldActivity2, dismisses the shared progress dialog, then
 * hands the error, tagged with the activity's class name, to the common error helper.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.HelloWorldActivity2;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HelloWorldErrorListener4 implements Response.ErrorListener {
    public final HelloWorldActivity2 activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "HelloWorldActivity2", this.activity);
    }

    public HelloWorldErrorListener4(HelloWorldActivity2 activity) {
        this.activity = activity;
    }
}
