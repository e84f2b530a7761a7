/*
 * Handles the reply to removing a hangout memory. The progress dialog is closed before parsing, so
 * this happens on every reply. On a true "return" flag it deletes the entry at the stored position
 * from the activity's static list, refreshes that list's adapter, shows the server message and
 * closes the sheet.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Hangout.HangoutMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class HangoutRemoveResponseListener implements Response.Listener<String>{
    public final int position;
    public final HangoutOptionsFragment fragment;

    public HangoutRemoveResponseListener(HangoutOptionsFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        MyUtils.dismisProgressDialog();

        boolean returnType = false;
        try {
            JSONObject jsonObject = new JSONObject(response);

            returnType = jsonObject.getBoolean("return");

            if (returnType) {
                // Because position is an int, this calls the index overload of remove. An index
                // past the end throws; the exception is caught, and the toast and dismiss are
                // skipped.
                HangoutMemoryActivity.list.remove(position);
                HangoutMemoryActivity.adapter.notifyDataSetChanged();

                Toast.makeText(fragment.getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                fragment.dismiss();

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
