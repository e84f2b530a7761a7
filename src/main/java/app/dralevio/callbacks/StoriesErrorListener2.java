/*
 * Error callback for VisitStoryRequest2. It only reports the Volley error through MyUtils, with
 * the StoriesFragment tag and the fragment's activity, and leaves the fragment's views untouched.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.StoriesFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class StoriesErrorListener2 implements Response.ErrorListener {
    public final StoriesFragment fragment;

    public StoriesErrorListener2(StoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "StoriesFragment", this.fragment.getActivity());
    }
}
