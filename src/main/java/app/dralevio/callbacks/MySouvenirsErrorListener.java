/*
 * Volley error callback for the souvenirs request: it closes the progress dialog, shows the
 * fragment's no-data text, then reports the error through MyUtils.showVolleyError tagged
 * "MySouvenirsFragment".
 */
package app.dralevio.callbacks;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.MySouvenirsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MySouvenirsErrorListener implements Response.ErrorListener {

    public final MySouvenirsFragment fragment;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MySouvenirsFragment mySouvenirsFragment = fragment;
        // Closing it here as well as in MySouvenirsResponseListener ends the dialog on both
        // outcomes.
        MyUtils.dismisProgressDialog();
        // An empty screen is shown even if earlier souvenirs are still listed.
        mySouvenirsFragment.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(volleyError, "MySouvenirsFragment", mySouvenirsFragment.getActivity());
    }

    public MySouvenirsErrorListener(MySouvenirsFragment mySouvenirsFragment) {
        this.fragment = mySouvenirsFragment;
    }
}
