/*
 * No-op callback given to the trending adapter, so its view-more header events do nothing.
 */
package com.fenlazo.dralevio.Fragment;

import com.fenlazo.dralevio.MyAdapter.MyTrendingFiveAdapter;

public final class EmptyViewMoreHeaderListener implements MyTrendingFiveAdapter.ViewMoreHeaderData {

    @Override
    public void onViewMoreHeaderData() {

    }

}
