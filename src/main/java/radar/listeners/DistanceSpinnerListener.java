/*
 * Reacts to distance spinner selections by clearing the friends-checkin fragment's places list. It
 * then reruns the nearby search with a radius string chosen by the selected position.
 */
package radar.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenlazo.dralevio.Radar.MyFriendsCheckinFragment;

public final class DistanceSpinnerListener implements AdapterView.OnItemSelectedListener
{
    public final MyFriendsCheckinFragment fragment;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Position 0 passes "50000", 1 passes "10000" and 2 passes "20000". Any other position
        // does nothing and leaves places untouched. The list is cleared first because
        // PlacesResponseListener appends to it.
        if(position == 0)
        {
            fragment.places.clear();
            MyFriendsCheckinFragment.searchNearbyPlaces(fragment,"50000");
        }
        else if(position == 1)
        {
            fragment.places.clear();
            MyFriendsCheckinFragment.searchNearbyPlaces(fragment,"10000");
        }
        else if(position == 2)
        {
            fragment.places.clear();
            MyFriendsCheckinFragment.searchNearbyPlaces(fragment,"20000");
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent){}

    public DistanceSpinnerListener(MyFriendsCheckinFragment fragment)
    {
        this.fragment = fragment;
    }
}
