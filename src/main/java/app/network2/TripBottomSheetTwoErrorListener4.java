/*
 * Error side of the wishlist-add request from the second trip sheet. It closes the progress
 * dialog, then shows the Volley error against the hosting activity under a fixed tag.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripBottomSheetTwoErrorListener4 implements Response.ErrorListener{

    public final TripBottomSheetTwoFragment fragment;

    public TripBottomSheetTwoErrorListener4(TripBottomSheetTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        MyUtils.dismisProgressDialog();

        MyUtils.showVolleyError(error, "BottomSheetFragment", fragment.getActivity());

    }
}
