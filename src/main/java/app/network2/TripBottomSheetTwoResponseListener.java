/*
 * Handles a success reply for a TripBottomSheetTwoFragment. The progress dialog closes first,
 * whatever the reply holds. When return is true, it refreshes the static adapter of
 * AllTripGridFragment, broadcasts the action back_data with extra plan_back set to back, and
 * toasts the server's message.
 */
package app.network2;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Fragment.AllTripGridFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripBottomSheetTwoResponseListener implements Response.Listener {
    public final TripBottomSheetTwoFragment fragment;

    public TripBottomSheetTwoResponseListener(TripBottomSheetTwoFragment tripBottomSheetTwoFragment) {
        this.fragment = tripBottomSheetTwoFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject response = new JSONObject((String) obj);
            if (!response.getBoolean("return")) {
                return;
            }
            // The adapter is a static field. If it is null, the resulting exception is caught
            // below, and neither the broadcast nor the toast happens.
            AllTripGridFragment.adapter.notifyDataSetChanged();
            Intent intent = new Intent("back_data");
            intent.putExtra("plan_back", "back");
            this.fragment.getActivity().sendBroadcast(intent);
            Toast.makeText(this.fragment.getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
