package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

/**
 * Reply of the memory delete started from the memory options sheet: closes the progress dialog;
 * on a true "return" shows the server message and closes the sheet. position is the deleted
 * memory's row in the list the sheet was opened from.
 */
public final class MemoryDeleteResponseListener implements Response.Listener<String> {
    public final MemoryBottomSheetFragment fragment;
    public final int position;

    public MemoryDeleteResponseListener(MemoryBottomSheetFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
                this.fragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
