package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.HelloWorldActivity2;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Reports a failed data count of HelloWorldActivity2 through MyUtils.showVolleyError.
 */
public final class HelloWorldErrorListener3 implements Response.ErrorListener {
    public final HelloWorldActivity2 activity;

    public HelloWorldErrorListener3(HelloWorldActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "HelloWorldActivity2", activity);
    }
}
