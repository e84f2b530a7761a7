/*
 * Error callback for MyHangoutListRequest: it reports the failure through MyUtils.showVolleyError
 * tagged "MyHangoutAlertFragment", using the fragment's host activity as context, which
 * getActivity returns as null once the fragment is detached.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.MyHangoutAlertFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyHangoutAlertErrorListener implements Response.ErrorListener {
    public final MyHangoutAlertFragment fragment;

    public MyHangoutAlertErrorListener(MyHangoutAlertFragment myHangoutAlertFragment) {
        this.fragment = myHangoutAlertFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "MyHangoutAlertFragment", this.fragment.getActivity());
    }
}
