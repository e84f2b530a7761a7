/*
 * Implements the adapter's view-more header callback with an empty body, so calling it does
 * nothing.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.fenlazo.dralevio.MyAdapter.NewMyTrendingFiveAdapter;

public final class ViewMoreHeaderListener implements NewMyTrendingFiveAdapter.ViewMoreHeaderData {
    @Override
    public final void onViewMoreHeaderData() {
    }
}
