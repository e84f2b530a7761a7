/*
 * Serves as the error callback paired with CommentPostResponseListener in CommentPostRequest. It
 * holds the TalraRenActivity so the shared error display runs on that screen.
 */
package app.talraren;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.Visa.TalraRenActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Passes every request error to MyUtils.showVolleyError, tagged "TalraRenActivity".
 */
public final class CommentPostErrorListener implements Response.ErrorListener {
    public CommentPostErrorListener(TalraRenActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TalraRenActivity", activity);
    }

    public final TalraRenActivity activity;
}
