/*
 * Runnable that, when run, tells the feed adapter (reached through the listener's fragment) that
 * its whole data set changed, so every visible row is rebound.
 */
package com.fenlazo.dralevio.Fragment;

public final class NotifyAdapterRunnable implements Runnable {
    public final FriendfeedsResponseListener listener;

    @Override
    public final void run() {
        listener.feedsFragment.friendsAdapter.notifyDataSetChanged();
        listener.feedsFragment.friendsAdapter.getItemCount();
    }

    public NotifyAdapterRunnable(FriendfeedsResponseListener listener) {
        this.listener = listener;
    }
}
