/*
 * Forwards any failed radar Volley request, such as MapCheckInRequest, to MyUtils.showVolleyError
 * tagged "MyRadarFragment" with the fragment's activity. Unlike the friends error path, it has no
 * loading animation to stop.
 */
package radar.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Radar.MyRadarFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class RadarErrorListener implements Response.ErrorListener
{
    public final MyRadarFragment fragment;

    public RadarErrorListener(MyRadarFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        MyUtils.showVolleyError(error, "MyRadarFragment", fragment.getActivity());
    }
}
