/*
 * Volley success callback that parses the reply as JSON. When the reply's "return" flag is true,
 * it dismisses the adapter's dialog and toasts the server's "message".
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperienceCommentResponseListener implements Response.Listener {
    public final ExperienceCommentAdapter adapter;

    @Override
    public final void onResponse(Object obj) {
        // The cast sits outside the try and depends on the request being a StringRequest, which
        // delivers a String.
        String response = (String) obj;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws if "return" is missing or cannot be read as a boolean; the catch
            // only prints that, so the dialog stays open, as it does when the flag is false.
            if (jsonObject.getBoolean("return")) {
                adapter.dialog.dismiss();
                Toast.makeText(adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

            }

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    public ExperienceCommentResponseListener(ExperienceCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
