package com.fenlazo.dralevio.Fragment.NewsFeed;

/**
 * PostFeedRefreshTask refresh the recycler view of post on main thread
 */
public final class PostFeedRefreshTask implements Runnable {

    public final HomeDataResponseListener listener;

    public PostFeedRefreshTask(HomeDataResponseListener listener){this.listener=listener;}

    /**
     * Posted to postRecyclerView so the notify runs on the main thread outside any layout pass in
     * progress.
     */
    @Override
    public void run() {
        listener.fragment.postAdapter.notifyDataSetChanged();
        listener.fragment.postAdapter.getItemCount();
    }
}
