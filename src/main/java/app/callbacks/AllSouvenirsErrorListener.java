/*
 * Handles a failed souvenirs request by closing the shared progress dialog, showing the activity's
 * no-data text and passing the error to the common Volley error reporter, tagged with the activity
 * name.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.AllSouvenirsActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AllSouvenirsErrorListener implements Response.ErrorListener {

    public final AllSouvenirsActivity activity;

    public AllSouvenirsErrorListener(AllSouvenirsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        activity.noDataTextView.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "AllSouvenirsActivity", activity);
    }

}
