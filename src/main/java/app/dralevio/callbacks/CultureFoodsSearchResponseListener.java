/*
 * Handles a successful response for CultureFoodsFragment, including the memory review POST. On
 * return true it closes the passed-in dialog and toasts the server message. It then reloads the
 * places list from the search box text held in SearchActivity's static fields.
 */
package app.dralevio.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Fragment.CultureFoodsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class CultureFoodsSearchResponseListener implements Response.Listener {
    public final Dialog dialog;
    public final CultureFoodsFragment fragment;

    public CultureFoodsSearchResponseListener(CultureFoodsFragment cultureFoodsFragment, Dialog dialog) {
        this.fragment = cultureFoodsFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        // Runs before parsing, so the shared progress dialog closes whatever the response holds.
        // The passed-in dialog closes only on success.
        MyUtils.dismisProgressDialog();
        String messageKey = "message";
        String returnKey = "return";
        Dialog dialog;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean(returnKey)) {
                try {
                    dialog = this.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(this.fragment.getContext(), jsonObject.getString(messageKey), Toast.LENGTH_SHORT).show();
                this.fragment.placesList.clear();
                // A blank or whitespace-only search leaves placesList empty with no reload.
                // Otherwise the trimmed text, such as "  Rome " becoming "Rome", is shown in
                // searchTextView and passed to CountryPlaces.
                if (!SearchActivity.searchEditText.getText().toString().trim().equals("")) {
                    SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                    this.fragment.placesList.clear();
                    this.fragment.CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
