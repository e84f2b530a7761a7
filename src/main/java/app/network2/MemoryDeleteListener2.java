/*
 * Success callback for MemoryDeleteRequest2. It closes the progress dialog and parses the body.
 * Only when "return" is true does it refresh the static TripTimeLineActivity.adapter, toast the
 * server's message and dismiss the fragment, in that order.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class MemoryDeleteListener2 implements Response.Listener {
    public final MemoryOptionsTripExpandFragment fragment;

    public MemoryDeleteListener2(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // The dialog is closed before parsing, so it goes away whatever the body holds, even text
        // that isn't JSON.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A false "return" leaves the sheet open with no message. Any exception here,
            // including a null static adapter, is caught and printed, and the remaining steps are
            // skipped.
            if (jSONObject.getBoolean("return")) {
                TripTimeLineActivity.adapter.notifyDataSetChanged();
                Toast.makeText(this.fragment.getActivity(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                this.fragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
