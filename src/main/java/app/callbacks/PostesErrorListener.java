/*
 * Reports a failed request from the ClasisPostes screen by passing the Volley error, with the tag
 * "TAG", and the activity to the shared error display helper.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.ClasisPostes;
import com.fenlazo.dralevio.Utils.MyUtils;

// ClasisPostes のリクエストエラーを表示する Response.ErrorListener。
public final class PostesErrorListener implements Response.ErrorListener {

    public final ClasisPostes activity;

    public PostesErrorListener(ClasisPostes activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TAG", activity);
    }
}
