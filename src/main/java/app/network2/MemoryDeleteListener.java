/*
 * Handles the reply to a memory delete started from a MemoryOptionsTwoFragment. The progress
 * dialog is always closed. When the reply's "return" flag is true, it shows the server message,
 * dismisses the sheet, and broadcasts a "back_data" intent whose plan_back extra is "back" to any
 * receiver registered for that action. It then triggers a back press on the host activity.
 */
package app.network2;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class MemoryDeleteListener implements Response.Listener {
    public final MemoryOptionsTwoFragment fragment;

    public MemoryDeleteListener(MemoryOptionsTwoFragment memoryOptionsTwoFragment) {
        this.fragment = memoryOptionsTwoFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                this.fragment.dismiss();
                // The broadcast and the back press run after dismiss and still read the fragment's
                // context and activity.
                Intent intent = new Intent("back_data");
                intent.putExtra("plan_back", "back");
                this.fragment.getContext().sendBroadcast(intent);
                this.fragment.getActivity().onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
