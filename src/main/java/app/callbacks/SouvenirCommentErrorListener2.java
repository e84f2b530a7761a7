package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.SouvenirCommentActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * The comments failed to load: closes the progress dialog that the load opened, then reports the error.
 */
public final class SouvenirCommentErrorListener2 implements Response.ErrorListener {

    public final SouvenirCommentActivity activity;

    public SouvenirCommentErrorListener2(SouvenirCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "SouvenirCommentActivity", activity);
    }
}
