/*
 * Swipe-to-refresh handler for the travellers search. When SearchActivity's shared search box has
 * text, it keeps the spinner on, empties and redraws the results, and searches again with the
 * trimmed text; otherwise it just stops the spinner.
 */
package app.dralevio.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Fragment.SearchTravellersFragment;

import text.EditTextUtils;

public final class SearchTravellersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SearchTravellersFragment fragment;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        SearchTravellersFragment searchTravellersFragment = this.fragment;
        int startIndex = SearchTravellersFragment.startIndex;
        if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {
            searchTravellersFragment.swipeRefresh.setRefreshing(true);
            searchTravellersFragment.searchResults.clear();
            // Notifying right after the clear empties the list on screen before the new results
            // arrive.
            searchTravellersFragment.adapter.notifyDataSetChanged();
            searchTravellersFragment.searchTravellers(SearchActivity.searchEditText.getText().toString().trim());
        } else {
            searchTravellersFragment.swipeRefresh.setRefreshing(false);
        }
    }

    public SearchTravellersRefreshListener(SearchTravellersFragment searchTravellersFragment) {
        this.fragment = searchTravellersFragment;
    }
}
