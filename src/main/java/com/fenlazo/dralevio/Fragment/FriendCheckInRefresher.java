package com.fenlazo.dralevio.Fragment;

/**
 * A Runnable that tells the holder's friendCheckIn adapter to redraw all of its items.
 */
public final class FriendCheckInRefresher implements Runnable {
    public final FriendCheckInAdapterHolder fragment;

    public FriendCheckInRefresher(FriendCheckInAdapterHolder fragment){this.fragment = fragment;}
    @Override
    public void run() {
        fragment.friendCheckIn.adapter.notifyDataSetChanged();
        fragment.friendCheckIn.adapter.getItemCount();
    }
}
