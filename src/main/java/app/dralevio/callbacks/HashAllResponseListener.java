/*
 * Handles the reply to a HashAllFragment request. When the JSON body has a true "return" flag, it
 * closes the given dialog, toasts the server's "message", empties the fragment's places list and
 * calls CountryPlaces(1).
 */
package app.dralevio.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.HashAllFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class HashAllResponseListener implements Response.Listener {
    public final HashAllFragment fragment;
    public final Dialog progressDialog;

    public HashAllResponseListener(HashAllFragment hashAllFragment, Dialog dialog) {
        this.fragment = hashAllFragment;
        this.progressDialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        MyUtils.dismisProgressDialog();
        // The outer catch covers a body that is not a JSON string. The inner one covers a missing
        // flag or message. Both only log.
        try {
            JSONObject jsonObject = new JSONObject((String) response);
            try {
                // With a false flag, only MyUtils.dismisProgressDialog has run. The passed dialog
                // stays as it is, and places is not touched.
                if (jsonObject.getBoolean("return")) {
                    try {
                        if (this.progressDialog != null && this.progressDialog.isShowing()) {
                            this.progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(this.fragment.getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    this.fragment.places.clear();
                    this.fragment.CountryPlaces(1);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
