/*
 * Handles the reply to a culture review post. It closes the progress dialog and parses the body as
 * JSON. Only when the "return" flag is true does it close the rating dialog, show the server's
 * "message" as a toast, empty the fragment's cultureList and call CountryCulture(1). A false flag,
 * malformed JSON or a missing key leaves the list as it was, and the exception is only printed.
 */
package app.network.requests;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryCultureTabFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class CountryCultureSuccessListener implements Response.Listener {
    public final CountryCultureTabFragment fragment;
    public final Dialog dialog;

    public CountryCultureSuccessListener(CountryCultureTabFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object object) {
        // The listener is raw, so the body arrives as Object; a StringRequest delivers a String,
        // so the cast holds.
        String str = (String) object;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("return")) {
                try {
                    Dialog dialog2 = this.dialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        this.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(this.fragment.getContext(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                // The list is emptied before CountryCulture(1) runs, so it is rebuilt from
                // nothing.
                this.fragment.cultureList.clear();
                this.fragment.CountryCulture(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
