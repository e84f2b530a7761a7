/*
 * Handles a delete reply for a MemoryOptionsFragment. It closes the progress dialog. On a true
 * return flag it removes the memory at the saved position from the static
 * TripTimeLineActivity.adapter's list, refreshes that adapter, shows the message and dismisses the
 * sheet.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripTimelineDeleteListener implements Response.Listener {
    public final MemoryOptionsFragment fragment;
    /**
     * Index into the timeline adapter's memories taken when the delete began. It stays valid only if
     * that shared list is unchanged until the reply.
     */
    public final int position;

    public TripTimelineDeleteListener(MemoryOptionsFragment memoryOptionsFragment, int i) {
        this.fragment = memoryOptionsFragment;
        this.position = i;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Closed before parsing, so even a malformed reply leaves no dialog showing.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("return")) {
                // Removal comes before notifyDataSetChanged, so the adapter redraws without the
                // item; an index out of range throws, and the catch skips the toast and dismiss.
                TripTimeLineActivity.adapter.tripMemories.remove(this.position);
                TripTimeLineActivity.adapter.notifyDataSetChanged();
                Toast.makeText(this.fragment.getActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
                this.fragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
