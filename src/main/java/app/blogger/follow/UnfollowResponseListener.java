/*
 * Success callback for the unfollow request. It parses the reply as JSON and, only when the
 * boolean "return" field is true, shows the accompanying "message" as a short toast in the
 * adapter's context.
 */
package app.blogger.follow;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.bloggerFragments.NewFamousBloggerAdapter;

import org.json.JSONObject;

public final class UnfollowResponseListener implements Response.Listener {
    public final NewFamousBloggerAdapter adapter;

    public UnfollowResponseListener(NewFamousBloggerAdapter newFamousBloggerAdapter) {
        this.adapter = newFamousBloggerAdapter;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            // When "return" is false nothing is shown. A non-JSON body or a missing "return" or
            // "message" key throws and lands in the catch below, which only prints the trace.
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
