/*
 * Handles a reply for SearchPlacesFragmentNew. When "return" is true, it closes the passed dialog,
 * toasts the server message and clears the places list. If the search box holds text, it then
 * reruns CountryPlaces with that text. The search text comes from SearchActivity's static fields,
 * so those views must exist when the reply arrives.
 */
package app.dralevio.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Fragment.SearchPlacesFragmentNew;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class SearchPlacesNewResponseListener implements Response.Listener {
    public final SearchPlacesFragmentNew fragment;
    public final Dialog dialog;

    @Override
    public final void onResponse(Object response) {
        SearchPlacesFragmentNew searchPlacesFragmentNew = this.fragment;
        String json = (String) response;
        // The progress dialog is dismissed before parsing, so it closes even when "return" is
        // false or parsing fails.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (jSONObject.getBoolean("return")) {
                try {
                    Dialog dialog = this.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(searchPlacesFragmentNew.getContext(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                // Places are cleared even when the search box is empty, leaving the list blank
                // until the next search.
                searchPlacesFragmentNew.places.clear();
                // Text is trimmed first: "  " counts as empty, while " rome " is shown and
                // searched as "rome".
                if (!SearchActivity.searchEditText.getText().toString().trim().equals("")) {
                    SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                    searchPlacesFragmentNew.places.clear();
                    searchPlacesFragmentNew.CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
                }
            }
        } catch (Exception e2) {
            // Any failure is only logged, including a missing "message" or a NullPointerException
            // from the static SearchActivity views.
            e2.printStackTrace();
        }
    }

    public SearchPlacesNewResponseListener(SearchPlacesFragmentNew fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
