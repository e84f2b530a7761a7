/*
 * Volley success listener for a muse comment delete: when the JSON reply's "return" is true it
 * dismisses the adapter's alertDialog and toasts the server's "message"; a false return leaves the
 * dialog open.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class MuseCommentDeleteResponseListener implements Response.Listener {

    public final MuseFeedCommentAdapter adapter;

    public MuseCommentDeleteResponseListener(MuseFeedCommentAdapter museFeedCommentAdapter) {
        this.adapter = museFeedCommentAdapter;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            if (jSONObject.getBoolean("return")) {
                this.adapter.alertDialog.dismiss();
                // A reply without "message" throws JSONException after the dialog is already
                // dismissed; it is caught and printed.
                Toast.makeText(this.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
