package com.fenlazo.dralevio.Fragment;

/**
 * A Runnable that tells the FriendCheckIn fragment's adapter to redraw all of its items.
 */
public final class FriendCheckInRefresher implements Runnable {
    public final FriendCheckIn fragment;

    public FriendCheckInRefresher(FriendCheckIn fragment){this.fragment = fragment;}
    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
        fragment.adapter.getItemCount();
    }
}
