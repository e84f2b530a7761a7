/*
 * Completes a plan deletion for HelloWorldAdapter. The progress dialog closes first. A true
 * "return" flag then shows the server message and removes the item at the captured position. It
 * also broadcasts a "back_data" intent with the extra plan_back set to "back", and refreshes the
 * list.
 */
package app.network3;

import android.content.Intent;
import android.widget.Toast;
import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.HelloWorldAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;
import org.json.JSONObject;

public final class PlanDeleteSuccessListener implements Response.Listener {
    public final HelloWorldAdapter adapter;
    public final int position;

    public PlanDeleteSuccessListener(HelloWorldAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jobj = new JSONObject(res);
            boolean status = jobj.getBoolean("return");
            if (status) {
                Toast.makeText(adapter.context, jobj.getString("message"),
                        Toast.LENGTH_SHORT).show();
                adapter.items.remove(position);
                // Any receiver registered for the "back_data" action gets this intent along with
                // its plan_back extra.
                Intent intent = new Intent("back_data");
                intent.putExtra("plan_back", "back");
                adapter.context.sendBroadcast(intent);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Exception is caught broadly, so an index error from the removal is also printed
            // here, after the toast has already been shown.
            e.printStackTrace();
        }
    }
}
