package com.fenlazo.dralevio.Fragment.NewsFeed;

/**
 * Posted to the friends' feed view once a page has been parsed: the adapter shows the new list.
 */
public final class FeedRefreshRunnable implements Runnable {
    public final FeedResponseListener2 listener;

    public FeedRefreshRunnable(FeedResponseListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.adapter.notifyDataSetChanged();
    }
}
