/*
 * Reports a failed request from the comments screen by passing the Volley error, tagged
 * CommentsActivityMemory, and the activity to the shared error display helper.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Utils.MyUtils;

// CommentsActivityMemory のリクエストエラーを表示する Response.ErrorListener。
public final class CommentsErrorListener5 implements Response.ErrorListener {

    public final CommentsActivityMemory activity;

    public CommentsErrorListener5(CommentsActivityMemory activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CommentsActivityMemory", activity);
    }
}
