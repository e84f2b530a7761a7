/*
 * Handles a delete reply for a TripOptionsFragment. It closes the progress dialog. On a true
 * return flag it removes the item at the saved position from MemoryActivity's static feed,
 * refreshes that feed's adapter, shows the message and dismisses the sheet.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripOptionsDeleteListener implements Response.Listener {
    public final TripOptionsFragment fragment;
    /**
     * Index into MemoryActivity.expFeedList given at construction; because it is an int, remove
     * treats it as an index, not an element.
     */
    public final int position;

    public TripOptionsDeleteListener(TripOptionsFragment tripOptionsFragment, int i) {
        this.fragment = tripOptionsFragment;
        this.position = i;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("return")) {
                // An index outside the list throws IndexOutOfBoundsException; the catch absorbs
                // it, so the toast and dismiss are skipped.
                MemoryActivity.expFeedList.remove(this.position);
                MemoryActivity.experienceFeedAdapter.notifyDataSetChanged();
                Toast.makeText(this.fragment.getActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
                this.fragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
