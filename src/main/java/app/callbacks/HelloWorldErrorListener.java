/*
 * Forwards a failed Volley request from HelloWorldActivity to MyUtils.showVolleyError, passing the
 * error, the tag "HelloWorldActivity" and the activity, and does nothing more.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.HelloWorldActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HelloWorldErrorListener implements Response.ErrorListener {
    public final HelloWorldActivity activity;

    public HelloWorldErrorListener(HelloWorldActivity helloWorldActivity) {
        this.activity = helloWorldActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "HelloWorldActivity", this.activity);
    }
}
