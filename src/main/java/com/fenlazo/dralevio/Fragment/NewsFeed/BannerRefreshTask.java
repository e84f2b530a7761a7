/*
 * Deferred job that tells the fragment's banner adapter its whole list changed. The home data
 * listener posts it to the banner RecyclerView's queue.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

public final class BannerRefreshTask implements Runnable {

    public final HomeDataResponseListener listener;

    public BannerRefreshTask(HomeDataResponseListener listener){this.listener=listener;}

    @Override
    public void run() {
        listener.fragment.bannerAdapter.notifyDataSetChanged();
        listener.fragment.bannerAdapter.getItemCount();
    }
}
