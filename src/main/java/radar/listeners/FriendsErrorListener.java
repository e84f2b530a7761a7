/*
 * Handles a failed Volley request for the friends-checkin fragment. It stops and hides the loading
 * animation, as PlacesResponseListener does on success, then passes the error to
 * MyUtils.showVolleyError with the fragment's tag and activity.
 */
package radar.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Radar.MyFriendsCheckinFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendsErrorListener implements Response.ErrorListener
{
    public final MyFriendsCheckinFragment fragment;

    public FriendsErrorListener(MyFriendsCheckinFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        fragment.loadingAnimation.cancelAnimation();
        fragment.loadingAnimation.setVisibility(View.GONE);
        MyUtils.showVolleyError(error, "MyFriendsCheckinFragment",fragment.getActivity());
    }
}
