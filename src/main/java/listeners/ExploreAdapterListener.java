package listeners;

import com.fenlazo.dralevio.Fragment.NewsFeed.NewMyExploreFragment;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;

/**
 * The explore feed's header callback: when its country list is scrolled to the end, the next
 * page of country blocks is asked for, one request at a time (CountryBlockListener clears
 * isLoading) and none after the last page (reachedEnd).
 */
public final class ExploreAdapterListener implements MyExploreFiveAdapter.ViewMoreHeaderData {
    public final NewMyExploreFragment fragment;

    public ExploreAdapterListener(NewMyExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewMoreHeaderData() {
        if (!fragment.isLoading && !fragment.reachedEnd) {
            fragment.isLoading = true;
            fragment.loadCountryBlocks(++fragment.countryPage);
        }
    }
}
