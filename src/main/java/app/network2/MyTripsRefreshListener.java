/*
 * Closes the progress dialog through MyUtils, then on a true return flag refreshes the static
 * MyTripsFragment.adapter and shows the server message.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.Fragment.MyTripsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class MyTripsRefreshListener implements Response.Listener {
    public final MemoryPlanBottomSheetFragment fragment;

    public MyTripsRefreshListener(MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment) {
        this.fragment = memoryPlanBottomSheetFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Closed before parsing, so the dialog goes away even when the reply is malformed or the
        // flag is false.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("return")) {
                // Only notifies the adapter; its list is not changed here, so the refresh shows
                // whatever that list already holds.
                MyTripsFragment.adapter.notifyDataSetChanged();
                Toast.makeText(this.fragment.getActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
