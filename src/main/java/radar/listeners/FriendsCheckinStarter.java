/*
 * A Runnable that starts the friends-checkin nearby search with the same "50000" radius as spinner
 * position 0. The search runs on whatever thread executes it.
 */
package radar.listeners;

import com.fenlazo.dralevio.Radar.MyFriendsCheckinFragment;

public final class FriendsCheckinStarter implements Runnable
{
    public final MyFriendsCheckinFragment fragment;

    public FriendsCheckinStarter(MyFriendsCheckinFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        MyFriendsCheckinFragment.searchNearbyPlaces(fragment,"50000");
    }
}
