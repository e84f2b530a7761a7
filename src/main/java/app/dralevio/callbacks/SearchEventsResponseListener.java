/*
 * Handles the response to a search-events action. On a true "return" flag it closes the given
 * dialog, shows the server's "message" as a toast, empties the fragment's eventList and, when the
 * shared search field holds text, reruns the place search with that text.
 */
package app.dralevio.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Fragment.SearchEventsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class SearchEventsResponseListener implements Response.Listener {
    public final SearchEventsFragment fragment;
    public final Dialog dialog;

    public SearchEventsResponseListener(SearchEventsFragment searchEventsFragment, Dialog dialog) {
        this.fragment = searchEventsFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        SearchEventsFragment searchEventsFragment = this.fragment;
        Dialog dialog = this.dialog;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject((String) response);
            if (jSONObject.getBoolean("return")) {
                try {
                    // The dialog may be null or already closed. A failure while dismissing is only
                    // logged, so the toast and the refresh still run.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(searchEventsFragment.getContext(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                searchEventsFragment.eventList.clear();
                // The search text is trimmed, so "  " counts as empty and leaves eventList cleared
                // without a new search. Otherwise the trimmed text is also copied into
                // searchTextView.
                if (!SearchActivity.searchEditText.getText().toString().trim().equals("")) {
                    SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                    searchEventsFragment.eventList.clear();
                    searchEventsFragment.CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
