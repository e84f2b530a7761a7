/*
 * Success handler for SearchFoodsFragment requests. With a true "return" flag, it dismisses the
 * passed dialog, shows the returned message and clears the foods list. When the search box is not
 * blank, it also copies the trimmed text to searchTextView and calls CountryPlaces with it.
 */
package app.dralevio.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Fragment.SearchFoodsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class SearchFoodsResponseListener implements Response.Listener {
    public final SearchFoodsFragment fragment;
    public final Dialog progressDialog;

    public SearchFoodsResponseListener(SearchFoodsFragment searchFoodsFragment, Dialog dialog) {
        this.fragment = searchFoodsFragment;
        this.progressDialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject((String) response);
            try {
                // A false flag leaves the dialog and the list as they are; only
                // MyUtils.dismisProgressDialog has run.
                if (jsonObject.getBoolean("return")) {
                    try {
                        if (this.progressDialog != null && this.progressDialog.isShowing()) {
                            this.progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(this.fragment.getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    this.fragment.foods.clear();
                    // SearchActivity's static fields are read directly. Whitespace-only text
                    // counts as blank, so "   " starts no new search and the list stays empty.
                    if (!SearchActivity.searchEditText.getText().toString().trim().equals("")) {
                        SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                        this.fragment.foods.clear();
                        // Passes the same trimmed text shown above; for example, " rice " becomes
                        // "rice".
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
