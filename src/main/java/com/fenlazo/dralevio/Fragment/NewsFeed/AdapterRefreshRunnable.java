/*
 * Tells the adapter held by the listener's owner that its whole data set changed, whichever thread
 * runs it.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

public final class AdapterRefreshRunnable implements Runnable {
    public final CheckInResponseListener listener;

    public AdapterRefreshRunnable(CheckInResponseListener checkInResponseListener) {
        this.listener = checkInResponseListener;
    }

    @Override
    public final void run() {
        this.listener.owner.adapter.notifyDataSetChanged();
        this.listener.owner.adapter.getItemCount();
    }
}
