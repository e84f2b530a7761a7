/*
 * Handles the reply to a search-things request, such as the review posted by
 * SearchMemoryReviewRequest. On a true "return" it closes the passed dialog, toasts the server's
 * "message" and empties the fragment's places list; when SearchActivity's search box holds
 * non-blank text, it also shows that text and runs CountryPlaces with it again.
 */
package app.dralevio.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Fragment.SearchThingsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class SearchThingsResponseListener implements Response.Listener {

    public final SearchThingsFragment fragment;
    public final Dialog dialog;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        SearchThingsFragment searchThingsFragment = fragment;
        Dialog dialog = this.dialog;
        String json = (String) response;
        // Closed before parsing, so the progress dialog ends even when the JSON is invalid or
        // "return" is false.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (jSONObject.getBoolean("return")) {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(searchThingsFragment.getContext(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                searchThingsFragment.placesList.clear();
                // The text is trimmed first, so a box holding only spaces counts as empty and the
                // list stays cleared with no new search.
                if (!SearchActivity.searchEditText.getText().toString().trim().equals("")) {
                    SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                    searchThingsFragment.placesList.clear();
                    searchThingsFragment.CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public SearchThingsResponseListener(SearchThingsFragment searchThingsFragment, Dialog dialog) {
        this.fragment = searchThingsFragment;
        this.dialog = dialog;
    }
}
