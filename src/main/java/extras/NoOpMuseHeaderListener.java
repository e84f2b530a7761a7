package extras;

import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;

/**
 * The header callback NewMuseFragment gives its feed adapter. That feed is made without a header
 * row, so there is no header list to load more into: the call does nothing.
 */
public final class NoOpMuseHeaderListener implements MyExploreFiveAdapter.ViewMoreHeaderData {

    @Override
    public void onViewMoreHeaderData() {
    }
}
