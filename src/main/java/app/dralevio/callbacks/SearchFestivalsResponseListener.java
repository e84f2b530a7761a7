/*
 * Handles a successful SearchFestivalsFragment request. On a true "return" flag, it closes the
 * given dialog, toasts the server message and empties the festival list. Then, if the search box
 * holds text, it shows that text in searchTextView and reruns the search with it. Parsing errors
 * are caught and logged at two levels.
 */
package app.dralevio.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Fragment.SearchFestivalsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class SearchFestivalsResponseListener implements Response.Listener {
    public final SearchFestivalsFragment fragment;
    public final Dialog progressDialog;

    public SearchFestivalsResponseListener(SearchFestivalsFragment searchFestivalsFragment, Dialog dialog) {
        this.fragment = searchFestivalsFragment;
        this.progressDialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject((String) response);
            try {
                if (jsonObject.getBoolean("return")) {
                    try {
                        if (this.progressDialog != null && this.progressDialog.isShowing()) {
                            this.progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(this.fragment.getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    // The list is cleared even when the search box is blank. A blank search
                    // therefore leaves the list empty, with no new request.
                    this.fragment.items.clear();
                    // The text is trimmed for the test and for both uses; for example, "  beach "
                    // is shown and searched as "beach". Text made only of spaces counts as blank.
                    if (!SearchActivity.searchEditText.getText().toString().trim().equals("")) {
                        SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                        this.fragment.items.clear();
                        this.fragment.CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
